package com.talbetor.mofangim.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One album in full. tu_images are its picture paths, sp_images its video paths and sp_fm the
 * video cover paths. jd/wd are longitude/latitude as text; community_id and sys_region_id are "0"
 * when not set. isSwitch is "1" when the switch is on, status "normal" when the album is shown.
 * guanzhu is 1 when the current user follows the author (album_user).
 */
public class AlbumDetailEntity implements Serializable {

    private String id;
    private String title;
    private List<String> tu_images;
    private List<String> sp_images;
    private List<String> sp_fm;
    private String address;
    private String jd;
    private String wd;
    private String city;
    private String community_id;
    private String sys_region_id;
    private int permissions;
    private String isSwitch;
    private String status;
    private int guanzhu;
    private AlbumUser album_user;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTu_images() {
        return tu_images;
    }

    public List<String> getSp_images() {
        return sp_images;
    }

    public List<String> getSp_fm() {
        return sp_fm;
    }

    public String getAddress() {
        return address;
    }

    public String getJd() {
        return jd;
    }

    public String getWd() {
        return wd;
    }

    public String getCity() {
        return city;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public String getSys_region_id() {
        return sys_region_id;
    }

    public int getPermissions() {
        return permissions;
    }

    public String getIsSwitch() {
        return isSwitch;
    }

    public String getStatus() {
        return status;
    }

    public int getGuanzhu() {
        return guanzhu;
    }

    public AlbumUser getAlbum_user() {
        return album_user;
    }

    /**
     * The album's author. image1 and image2 are the level and member badge icons ("" when none);
     * is_level is 1 for a member, level the VIP level (0 for none).
     */
    public static class AlbumUser implements Serializable {
        private String id;
        private String nickname;
        private String avatar;
        private String image1;
        private String image2;
        private int is_level;
        private int level;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public int getIs_level() {
            return is_level;
        }

        public int getLevel() {
            return level;
        }
    }
}
