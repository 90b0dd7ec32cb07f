/*
 * Carries one goods item for adding or updating: plain fields for name, price, cover, pictures,
 * unit, type, pet kind and sale state, plus three nested lists. The spec lists work together: each
 * SpuListBean is a spec holding its values as SkuListBeans, and each EntryListBean is one
 * combination of those values, listed as SpuSkuListBeans that repeat the spec and value ids and
 * names. The nested beans write their fields to a Parcel in declaration order and read them back
 * in the same order. Each nested bean is marked for fastjson to ignore a property named stability.
 */
package com.evlavik.business.net.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONType;

import java.util.ArrayList;
import java.util.List;

/**
 * Body adding or updating a goods item (goodsId null when adding). The nested beans also come
 * back in responses and travel between screens in Bundles, so they are Parcelable.
 */
public class AddGoodsData {

    /**
     * Same type as the other ids here; the class itself never generates one.
     */
    private String goodsId;
    private String shopId;
    private String goodsName;
    private String cover;
    /**
     * Kept as text like every price in this model, so no rounding or parsing happens on this side.
     */
    private String basePrice;
    /**
     * Stores the caller's list reference; null until set.
     */
    private List<String> pictureList;
    /**
     * Held together with unitName, the same id and name pair UnitBean supplies, so the name can be
     * shown without a second lookup.
     */
    private int unitId;
    private String unitName;
    private int goodsType;
    /**
     * Plain int; PetTypesBean uses the same field name and type for the pet kind.
     */
    private int petType;
    /**
     * With the is-prefixed getter, bean naming maps this to the property hasEntry.
     */
    private boolean hasEntry;
    /**
     * The item-level sale state; each EntryListBean carries its own saleState as well.
     */
    private int saleState;
    /**
     * Each list field is stored by reference and is null until set; nothing here fills them.
     */
    private List<GoodsDetailsBean> goodsDetails;
    /**
     * Specs and their values; entryList refers back to them through the spuId and skuId pairs in
     * each SpuSkuListBean.
     */
    private List<SpuListBean> spuList;
    /**
     * For example, a size spec with S and M and a colour spec with three values give 2 × 3 = 6
     * combinations, each an entry whose spuSkuList has two items; the class neither builds nor
     * checks that set.
     */
    private List<EntryListBean> entryList;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getPetType() {
        return petType;
    }

    public void setPetType(int petType) {
        this.petType = petType;
    }

    public boolean isHasEntry() {
        return hasEntry;
    }

    public void setHasEntry(boolean hasEntry) {
        this.hasEntry = hasEntry;
    }

    public int getSaleState() {
        return saleState;
    }

    public void setSaleState(int saleState) {
        this.saleState = saleState;
    }

    public List<GoodsDetailsBean> getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(List<GoodsDetailsBean> goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }

    public List<EntryListBean> getEntryList() {
        return entryList;
    }

    public void setEntryList(List<EntryListBean> entryList) {
        this.entryList = entryList;
    }

    /**
     * A line of the service details: what is included and how much.
     */
    @JSONType(ignores = "stability")
    public static class GoodsDetailsBean implements Parcelable {

        /**
         * Both parts are free text, for example a service name and a count such as "2 times".
         */
        private String nameDes;
        private String countDes;

        public String getNameDes() {
            return nameDes;
        }

        public void setNameDes(String nameDes) {
            this.nameDes = nameDes;
        }

        public String getCountDes() {
            return countDes;
        }

        public void setCountDes(String countDes) {
            this.countDes = countDes;
        }

        /**
         * The no-argument constructor used when a bean is created in code or by JSON parsing.
         */
        public GoodsDetailsBean() {
        }

        /**
         * Reads nameDes then countDes, the same order writeToParcel writes them; swapping either
         * side would cross the two values.
         */
        protected GoodsDetailsBean(Parcel in) {
            nameDes = in.readString();
            countDes = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nameDes);
            dest.writeString(countDes);
        }

        @Override
        public int describeContents() {
            // Returns 0: the bean holds only strings, with no file descriptors.
            return 0;
        }

        /**
         * Android finds this public static CREATOR by name when rebuilding the bean from a Parcel;
         * renaming it breaks unparcelling.
         */
        public static final Creator<GoodsDetailsBean> CREATOR = new Creator<GoodsDetailsBean>() {
            @Override
            public GoodsDetailsBean createFromParcel(Parcel in) {
                return new GoodsDetailsBean(in);
            }

            @Override
            public GoodsDetailsBean[] newArray(int size) {
                return new GoodsDetailsBean[size];
            }
        };
    }

    /**
     * A spec (e.g. size) and its values. Both public constructors start with an empty, non-
     * null skuList, which the spec editor fills in place.
     */
    @JSONType(ignores = "stability")
    public static class SpuListBean implements Parcelable {

        private String spuId;
        private String spuName;
        /**
         * The constructors below create an empty list, but the setter and the Parcel constructor
         * can still leave it null.
         */
        private List<SkuListBean> skuList;

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public SpuListBean() {
            // Starts empty so values can be added to the list at once.
            skuList = new ArrayList<>();
        }

        public SpuListBean(String spuId) {
            // Calls this() first so the list is created before the id is set.
            this();
            this.spuId = spuId;
        }

        protected SpuListBean(Parcel in) {
            spuId = in.readString();
            spuName = in.readString();
            // Does not call this(), so skuList is exactly what the Parcel holds: an item list, or
            // null when a null list was written.
            skuList = in.createTypedArrayList(SkuListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(spuId);
            dest.writeString(spuName);
            // writeTypedList writes a count then each item through its own writeToParcel, the form
            // createTypedArrayList reads back; a null list is written as -1 and read back as null.
            dest.writeTypedList(skuList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SpuListBean> CREATOR = new Creator<SpuListBean>() {
            @Override
            public SpuListBean createFromParcel(Parcel in) {
                return new SpuListBean(in);
            }

            @Override
            public SpuListBean[] newArray(int size) {
                return new SpuListBean[size];
            }
        };

        /**
         * A value of a spec; skuId comes from the server's uuid call.
         */
        @JSONType(ignores = "stability")
        public static class SkuListBean implements Parcelable {

            /**
             * Null until set, through the setter or the one-argument constructor.
             */
            private String skuId;
            private String skuName;

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            /**
             * Leaves both fields null, for JSON parsing or filling in later.
             */
            public SkuListBean() {
            }

            /**
             * Sets only the id; skuName stays null until set.
             */
            public SkuListBean(String skuId) {
                this.skuId = skuId;
            }

            /**
             * Reads skuId then skuName, in the same order writeToParcel writes them.
             */
            protected SkuListBean(Parcel in) {
                skuId = in.readString();
                skuName = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(skuId);
                dest.writeString(skuName);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SkuListBean> CREATOR = new Creator<SkuListBean>() {
                @Override
                public SkuListBean createFromParcel(Parcel in) {
                    return new SkuListBean(in);
                }

                @Override
                public SkuListBean[] newArray(int size) {
                    return new SkuListBean[size];
                }
            };
        }
    }

    /**
     * One combination of spec values with its own price and sale state (1 = on sale).
     */
    @JSONType(ignores = "stability")
    public static class EntryListBean implements Parcelable {

        /**
         * Each combination's price is kept separately from the item's basePrice, and as a String
         * like that field.
         */
        private String entryPrice;
        /**
         * Defaults to 0 when unset.
         */
        private int saleState;
        /**
         * Left null by the no-argument constructor, unlike SpuListBean's skuList, so callers must
         * set a list before adding to it.
         */
        private List<SpuSkuListBean> spuSkuList;

        public String getEntryPrice() {
            return entryPrice;
        }

        public void setEntryPrice(String entryPrice) {
            this.entryPrice = entryPrice;
        }

        public int getSaleState() {
            return saleState;
        }

        public void setSaleState(int saleState) {
            this.saleState = saleState;
        }

        public List<SpuSkuListBean> getSpuSkuList() {
            return spuSkuList;
        }

        public void setSpuSkuList(List<SpuSkuListBean> spuSkuList) {
            this.spuSkuList = spuSkuList;
        }

        /**
         * Leaves entryPrice and spuSkuList null and saleState 0.
         */
        public EntryListBean() {
        }

        protected EntryListBean(Parcel in) {
            entryPrice = in.readString();
            // The int sits between the two strings and lists in the stream, so read and write must
            // keep the same order: string, int, typed list.
            saleState = in.readInt();
            spuSkuList = in.createTypedArrayList(SpuSkuListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(entryPrice);
            dest.writeInt(saleState);
            // A null spuSkuList is written as -1 and comes back null from createTypedArrayList.
            dest.writeTypedList(spuSkuList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EntryListBean> CREATOR = new Creator<EntryListBean>() {
            @Override
            public EntryListBean createFromParcel(Parcel in) {
                return new EntryListBean(in);
            }

            @Override
            public EntryListBean[] newArray(int size) {
                return new EntryListBean[size];
            }
        };

        /**
         * One spec value of an entry, with the spec's and the value's ids.
         */
        @JSONType(ignores = "stability")
        public static class SpuSkuListBean implements Parcelable {

            /**
             * Declared order spuId, spuName, skuId, skuName is the order the Parcel code follows;
             * the getters below are listed in another order, which has no effect.
             */
            private String spuId;
            private String spuName;
            private String skuId;
            private String skuName;

            public String getSpuId() {
                return spuId;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public SpuSkuListBean() {
            }

            /**
             * Four strings read back in declaration order, matching writeToParcel field for field.
             */
            protected SpuSkuListBean(Parcel in) {
                spuId = in.readString();
                spuName = in.readString();
                skuId = in.readString();
                skuName = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // If a field is added, it must be written and read at the same position on both
                // sides.
                dest.writeString(spuId);
                dest.writeString(spuName);
                dest.writeString(skuId);
                dest.writeString(skuName);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SpuSkuListBean> CREATOR = new Creator<SpuSkuListBean>() {
                @Override
                public SpuSkuListBean createFromParcel(Parcel in) {
                    return new SpuSkuListBean(in);
                }

                @Override
                public SpuSkuListBean[] newArray(int size) {
                    return new SpuSkuListBean[size];
                }
            };
        }
    }
}
