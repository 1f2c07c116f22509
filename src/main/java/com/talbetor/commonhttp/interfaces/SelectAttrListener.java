package com.talbetor.commonhttp.interfaces;

/**
 * Id is an int, while price, quantity and member price are unparsed strings.
 */
public interface SelectAttrListener {

    /**
     *
     * @param id 商品 id
     * @param photoUrl 商品 图片 url
     * @param price 商品 价格
     * @param num 购买数量
     * @param vipPrice 会员 商品 价格
     */
    void select(int id,String photoUrl,String price,String num,String vipPrice,String spec);
}
