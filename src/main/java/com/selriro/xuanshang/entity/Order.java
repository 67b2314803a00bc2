/*
 * Holds one order record: its own id, the ids of its shop and shop work, the nested Shop and
 * ShopWork objects, two int status fields and two prices.
 */
package com.selriro.xuanshang.entity;

public class Order {
    int id;
    /**
     * shop_work_id and shop_work are set separately, and nothing here keeps the id equal to the
     * nested object's; the same holds for shop_id and shop.
     */
    int shop_work_id;
    int shop_id;
    ShopWork shop_work;
    /**
     * Both status fields are plain ints, not booleans, so callers compare them against numbers
     * themselves.
     */
    int is_finish;
    int is_shop_get_comment;
    /**
     * Prices are typed as Number, so any numeric subtype fits and readers convert with intValue or
     * doubleValue.
     */
    Number total_price_default;
    Number total_price_final;
    Shop shop;

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public int getIs_shop_get_comment() {
        return is_shop_get_comment;
    }

    public void setIs_shop_get_comment(int is_shop_get_comment) {
        this.is_shop_get_comment = is_shop_get_comment;
    }

    public Number getTotal_price_default() {
        return total_price_default;
    }

    public void setTotal_price_default(Number total_price_default) {
        this.total_price_default = total_price_default;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Number getTotal_price_final() {
        return total_price_final;
    }

    public void setTotal_price_final(Number total_price_final) {
        this.total_price_final = total_price_final;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShop_work_id() {
        return shop_work_id;
    }

    public void setShop_work_id(int shop_work_id) {
        this.shop_work_id = shop_work_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public ShopWork getShop_work() {
        return shop_work;
    }

    public void setShop_work(ShopWork shop_work) {
        this.shop_work = shop_work;
    }
}
