/*
 * Describes a goods type group as a list of nested type entries, each pairing an int code with a
 * display name. The picker library reads that name through getPickerViewText, so a list of entries
 * can be handed straight to a picker.
 */
package com.evlavik.business.net.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * A goods type group; only its sub types are offered.
 */
public class PetShopGoodsTypeBean {

    /**
     * Stored and returned as the same list reference; left null until set.
     */
    private List<SonTypesBean> sonTypes;

    public List<SonTypesBean> getSonTypes() {
        return sonTypes;
    }

    public void setSonTypes(List<SonTypesBean> sonTypes) {
        this.sonTypes = sonTypes;
    }

    /**
     * A goods type offered in the picker.
     */
    public static class SonTypesBean implements IPickerViewData {

        private int typeCode;
        private String typeName;

        public int getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public String getPickerViewText() {
            return typeName;
        }
    }
}
