/*
 * Lists five selection dimensions, each stored as an integer from 1 to 5. Dimension 1 is
 * organization plus account, and dimensions 2 to 5 each add one grouping field. The static getName
 * turns an integer back into a label loaded through ResManager.
 */
package kd.fi.cas.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * 维度：1组织+账户、2组织+银行+账户、3组织+账户用途+账户、4组织+币别+账户、5组织+银行类别+账户
 */
public enum SelDimensionEnum {
    // 1组织+账户、
    ACCOUNT(1),
    //2组织+银行+账户
    BANK(2),
    //3组织+账户用途+账户
    ACCOUNTUSE(3),
    //4组织+币别+账户
    CURRENCY(4),
    //5组织+银行类别+账户
    BANKTYPE(5);

    private Integer value;

    private SelDimensionEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return this.value;
    }

    public String getName() {
        return getName(this.value);
    }

    /**
     * The Integer is unboxed for the switch, so a null value throws NullPointerException. Any
     * number outside 1 to 5, for example 0 or 6, returns "".
     */
    public static String getName(Integer value) {
        switch (value) {
            case 1:
                return ResManager.loadKDString("组织+账户", "SelDimensionEnum_0", "fi-cas-common", new Object[0]);
            case 2:
                return ResManager.loadKDString("组织+银行+账户", "SelDimensionEnum_1", "fi-cas-common", new Object[0]);
            case 3:
                return ResManager.loadKDString("组织+账户用途+账户", "SelDimensionEnum_2", "fi-cas-common", new Object[0]);
            case 4:
                return ResManager.loadKDString("组织+币别+账户", "SelDimensionEnum_3", "fi-cas-common", new Object[0]);
            case 5:
                return ResManager.loadKDString("组织+银行类别+账户", "SelDimensionEnum_4", "fi-cas-common", new Object[0]);
            default:
                return "";
        }
    }
}
