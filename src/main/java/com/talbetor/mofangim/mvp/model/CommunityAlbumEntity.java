package com.talbetor.mofangim.mvp.model;

import com.talbetor.commonhttp.model.AlbumEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of albums as the album list endpoints send them: the page number and the album
 * records. getShowData turns the records into the items the album grid shows.
 */
public class CommunityAlbumEntity {

    private int page;
    private List<AlbumDetailEntity> data;

    public int getPage() {
        return page;
    }

    /**
     * The records as received; never null (a missing list reads as empty).
     */
    public List<AlbumDetailEntity> getData() {
        return data == null ? Collections.emptyList() : data;
    }

    /**
     * A new list with one grid item per record, in the same order. Missing image lists become
     * empty lists, so the items can be iterated without null checks.
     */
    public List<AlbumEntity.AlbumData> getShowData() {
        List<AlbumEntity.AlbumData> items = new ArrayList<>();
        for (AlbumDetailEntity album : getData()) {
            AlbumEntity.AlbumData item = new AlbumEntity.AlbumData();
            item.setId(album.getId());
            item.setTitle(album.getTitle());
            item.setAddress(album.getAddress());
            item.setTuImages(orEmpty(album.getTu_images()));
            item.setSpImages(orEmpty(album.getSp_images()));
            item.setSpFm(orEmpty(album.getSp_fm()));
            items.add(item);
        }
        return items;
    }

    private static List<String> orEmpty(List<String> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
