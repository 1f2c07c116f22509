package com.talbetor.mofangim.adapter.viewholder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One banner item. Which of imageUrl, imageRes and title is set depends on the constructor used,
 * and viewType picks the layout.
 */
public class BannerData {

    /**
     * 标题
     */
    public String title;
    /**
     * 要展示的图片
     */
    public String imageUrl;
    /**
     * 要展示的图片
     */
    public Integer imageRes;

    /**
     * viewType的作用是为了区分不同的数据视图。
     */
    public int viewType;


    /**
     * 轮播 url 类型
     *
     * @param imageUrl 轮播 URL
     * @param viewType 轮播类型
     */
    public BannerData(String imageUrl, int viewType) {
        this.imageUrl = imageUrl;
        this.viewType = viewType;
    }

    /**
     * 轮播 图标图片 + 标题
     *
     * @param imageRes 图标res
     * @param title    标题
     * @param viewType 类型
     */
    public BannerData(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * 轮播 网络图片 + 标题
     *
     * @param imageUrl 网络地址
     * @param title    标题
     * @param viewType 类型
     */
    public BannerData(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    //获取颜色值
    public static List<String> getColors(int size) {
        List<String> list = new ArrayList<>();
        // Returns exactly size colours. A size of zero or less gives an empty list.
        for (int i = 0; i < size; i++) {
            list.add(getRandColor());
        }

        return list;
    }

    /**
     * 生成随机颜色值
     */
    public static String getRandColor() {
        // Each channel is 0–255. toHexString gives one or two digits, so single digits are
        // zero-padded.
        Random random = new Random();
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Example: channel 10 becomes "A", then "0A", so the result is always seven characters,
        // like "#0AFF03".
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return "#" + r + g + b;
    }

}
