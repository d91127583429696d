/*
 * Finds which orgs may use a bank account by reading its owning company and its use-org entries.
 */
package kd.fi.cas.helper;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 银行账户（bd_accountbanks）工具
 */
public class AccountBankHelper {

    /**
     * 可使用该账户的组织：开户组织及其使用组织分录（useorgs.org）
     */
    public static Set<Long> getUserAuthorityOrgs(Long acctId) {
        // A set is used, so a company also listed as a use org appears once. An unknown account id
        // yields an empty set.
        Set<Long> orgIds = new HashSet<>(4);
        DynamicObject acct = BusinessDataServiceHelper.loadSingle("bd_accountbanks", "company,useorgs", new QFilter("id", "=", acctId).toArray());
        if (acct != null) {
            orgIds.add(acct.getLong("company.id"));
            for (DynamicObject useOrg : acct.getDynamicObjectCollection("useorgs")) {
                orgIds.add(useOrg.getLong("org.id"));
            }
        }
        return orgIds;
    }
}
