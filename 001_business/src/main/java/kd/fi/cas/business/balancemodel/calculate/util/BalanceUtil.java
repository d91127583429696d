/*
 * Maps a balance type value to its entity name, and derives the table name by prefixing "t_".
 */
package kd.fi.cas.business.balancemodel.calculate.util;

/**
 * 余额类型（BalanceType 的值）对应的余额实体与表
 */
public class BalanceUtil {

    public static String getEntityName(String type) {
        // Example: "2" gives cas_journalbalance and the table t_cas_journalbalance. A null type
        // throws NullPointerException from the string switch.
        switch (type) {
            case "1":
                return "cas_cashbalance";
            case "2":
                return "cas_journalbalance";
            case "3":
                return "cas_statementbalance";
            default:
                throw new IllegalArgumentException("unknown balance type " + type);
        }
    }

    public static String getTableName(String type) {
        return "t_" + getEntityName(type);
    }
}
