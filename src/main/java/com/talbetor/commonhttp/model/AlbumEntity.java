/*
 * Models one page of album results decoded from JSON, with Gson's @SerializedName binding each
 * listed key to a field. The outer object carries the paging numbers, a list of AlbumData items
 * and one AlbumUserData. AlbumData inherits a selection flag from SelectBean and is also
 * Parcelable, so items can travel in an Intent or Bundle. Its Parcel constructor and writeToParcel
 * must read and write the same fields in the same order. Most setters return this so calls can be
 * chained.
 */
package com.talbetor.commonhttp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlbumEntity implements Serializable {

    /**
     * The paging ints are copied straight from the response and are never checked against one
     * another here. A key missing from the JSON leaves its field at 0.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("currentPage")
    private int currentPage;
    @SerializedName("lastPage")
    private int lastPage;
    @SerializedName("page")
    private int page;
    /**
     * Stays null when the response has no data key, so callers must check it before iterating.
     */
    @SerializedName("data")
    private List<AlbumData> data;
    @SerializedName("user")
    private AlbumUserData user;


    public int getTotal() {
        return total;
    }

    /**
     * Returns this, so a caller can write new AlbumEntity().setTotal(40).setPageSize(10) in one
     * expression.
     */
    public AlbumEntity setTotal(int total) {
        this.total = total;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public AlbumEntity setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public AlbumEntity setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public int getLastPage() {
        return lastPage;
    }

    public AlbumEntity setLastPage(int lastPage) {
        this.lastPage = lastPage;
        return this;
    }

    public int getPage() {
        return page;
    }

    public AlbumEntity setPage(int page) {
        this.page = page;
        return this;
    }

    public List<AlbumData> getData() {
        return data;
    }

    public AlbumEntity setData(List<AlbumData> data) {
        this.data = data;
        return this;
    }

    public AlbumUserData getUser() {
        return user;
    }

    public AlbumEntity setUser(AlbumUserData user) {
        this.user = user;
        return this;
    }

    public class AlbumUserData implements Serializable{

        private String img;
        private String fenshi;
        private int guanzhu;
        private String image2;
        private String image1;
        private String nickname;
        private String avatar;
        private int is_level;
        private int level;
        private String bio;

        public String getImg() {
            return img;
        }

        public AlbumUserData setImg(String img) {
            this.img = img;
            return this;
        }

        public String getImage1() {
            return image1;
        }

        /**
         * Unlike setImg and setNickname, this setter returns void and cannot be chained; the
         * setters for image2, is_level and level are the same.
         */
        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public String getImage2() {
            return image2;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public int getIs_level() {
            return is_level;
        }

        public void setIs_level(int is_level) {
            this.is_level = is_level;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNickname() {
            return nickname;
        }

        public AlbumUserData setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public String getAvatar() {
            return avatar;
        }

        public AlbumUserData setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public String getBio() {
            return bio;
        }

        public AlbumUserData setBio(String bio) {
            this.bio = bio;
            return this;
        }

        /**
         * guanzhu has a getter but no setter, so outside code can read it but cannot change it
         * through this class.
         */
        public int getGuanzhu() {
            return guanzhu;
        }

        public String getFenshi() {
            return fenshi;
        }

        public AlbumUserData setFenshi(String fenshi) {
            this.fenshi = fenshi;
            return this;
        }
    }

    /**
     * Static nested, so it can be created without an AlbumEntity. SelectBean is not Serializable,
     * so Java serialization skips the inherited isSelected flag and restores it as false. The
     * Parcel form below leaves it out as well.
     */
    public static class AlbumData extends SelectBean implements Serializable, Parcelable {

        /**
         * Android uses this CREATOR to rebuild items from a Parcel; newArray only allocates an
         * empty array of the requested size.
         */
        public static final Creator<AlbumData> CREATOR = new Creator<AlbumData>() {
            @Override
            public AlbumData createFromParcel(Parcel in) {
                return new AlbumData(in);
            }

            @Override
            public AlbumData[] newArray(int size) {
                return new AlbumData[size];
            }
        };

        public AlbumData(){

        }

        /**
         * Reads in exactly the order writeToParcel writes: id, title, spFm, tuImages, spImages,
         * address. Swapping or adding a field on one side only would shift every later value. A
         * list written as null comes back as null from createStringArrayList.
         */
        protected AlbumData(Parcel in) {
            id = in.readString();
            title = in.readString();
            spFm = in.createStringArrayList();
            tuImages = in.createStringArrayList();
            spImages = in.createStringArrayList();
            address = in.readString();
        }

        /**
         * isSelected is not written, so an item that was selected arrives on the receiving side
         * with isSelected false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeStringList(spFm);
            dest.writeStringList(tuImages);
            dest.writeStringList(spImages);
            dest.writeString(address);
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        /**
         * The JSON key is spFms, while the field and its accessors use spFm.
         */
        @SerializedName("spFms")
        private List<String> spFm;
        @SerializedName("tuImages")
        private List<String> tuImages;
        @SerializedName("spImages")
        private List<String> spImages;


        private String address;

        public List<String> getSpFm() {
            return spFm;
        }

        public void setSpFm(List<String> spFm) {
            this.spFm = spFm;
        }

        public List<String> getSpImages() {
            return spImages;
        }

        public void setSpImages(List<String> spImages) {
            this.spImages = spImages;
        }

        public String getId() {
            return id;
        }

        public AlbumData setId(String id) {
            this.id = id;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public AlbumData setTitle(String title) {
            this.title = title;
            return this;
        }

        public List<String> getTuImages() {
            return tuImages;
        }

        public AlbumData setTuImages(List<String> tuImages) {
            this.tuImages = tuImages;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public AlbumData setAddress(String address) {
            this.address = address;
            return this;
        }
    }
}
