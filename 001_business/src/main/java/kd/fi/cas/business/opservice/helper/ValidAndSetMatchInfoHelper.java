/*
 * Resolves the counterparty of an income or payment bill to one base-data record and writes its id
 * into the bill's payer or payee field. The two public entry points read the source record named
 * by the bill's sourcebillid: a transaction detail or a claim-center bill. From it they take the
 * opposite unit name, opposite bank number and company, then hand them to matchBaseData.
 * matchBaseData chooses its lookup by eType: customer or supplier by name and then bank account,
 * company by business org or bank account, and employee by user name. When no record is resolved,
 * throwException either throws KDBizException or returns the message; the empty string means
 * success.
 */
package kd.fi.cas.business.opservice.helper;

import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.cas.enums.AsstActTypeEnum;
import kd.fi.cas.enums.BankAcctStatusEnum;
import kd.fi.cas.helper.AccountBankHelper;
import kd.fi.cas.util.EmptyUtil;

public class ValidAndSetMatchInfoHelper {

    /**
     * Fields fetched by the base-data queries; only id is read from the results.
     */
    private static final String BASE_SELECTOR = "id,name,number";

    /**
     * 通过交易明细回写入账单收款人/付款人信息
     *
     * @param bizDy 入账单
     * @return 错误信息
     */
    public static String validAndSetMatchInfo(DynamicObject bizDy, String eType, String thisType, boolean isThrowErr) {

        long sourcebillid = bizDy.getLong("sourcebillid");
        String sourceSelector = "id,billno,oppunit,company.id,oppBankNumber";
        QFilter sourceFilter = new QFilter("id", "=", sourcebillid);

        // The transaction detail is looked up by the id stored in the bill's sourcebillid.
        DynamicObject transDetailDy = QueryServiceHelper.queryOne("bei_transdetail_cas", sourceSelector, new QFilter[]{sourceFilter});
        String oppUnitName = transDetailDy.getString("oppunit");
        String oppBankNumber = transDetailDy.getString("oppbanknumber");
        Long companyId = transDetailDy.getLong("company.id");

        return matchBaseData(bizDy, transDetailDy, eType, thisType, oppUnitName, oppBankNumber, companyId, isThrowErr);
    }

    /**
     * 通过认领中心单据去匹配对方信息
     */
    public static String validClaimNoticeInfo(DynamicObject bizDy, String eType, String thisType, boolean isThrowErr) {
        Long sourcebillid = bizDy.getLong("sourcebillid");
        String sourceSelector = "id,billno,oppunit,description,org.id,org,oppbanknumber";
        QFilter sourceFilter = new QFilter("id", "=", sourcebillid);

        DynamicObject transDetailDy = BusinessDataServiceHelper.loadSingle("cas_claimcenterbill", sourceSelector, new QFilter[]{sourceFilter});
        String oppUnitName = transDetailDy.getString("oppunit");
        // A claim-center bill with a blank opposite unit returns "" without matching, so
        // payer/payee stay unchanged and no error is raised, even if a bank number exists.
        if (StringUtils.isBlank(oppUnitName)) {
            return "";
        }
        Long companyId = transDetailDy.getLong("org.id");
        String oppBankNumber = transDetailDy.getString("oppbanknumber");
        return matchBaseData(bizDy, transDetailDy, eType, thisType, oppUnitName, oppBankNumber, companyId, isThrowErr);
    }

    private static String matchBaseData(DynamicObject bizDy, DynamicObject transDetailDy, String eType, String thisType,
                                        String oppUnitName, String oppBankNumber, Long companyId, boolean isThrowErr) {
        String errInfo = "";
        QFilter filter = new QFilter("name", "=", oppUnitName);
        QFilter enableFilter = new QFilter("enable", QFilter.equals, "1");
        QFilter statusFilter = new QFilter("status", QFilter.equals, "C");
        if (AsstActTypeEnum.CUSTOMER.getValue().equals(eType) || AsstActTypeEnum.SUPPLIER.getValue().equals(eType)) {
            //如果名称存在则取名称对应的，或者账号
            // 如果名称不存在，则取账号查的
            DynamicObjectCollection customer = null;
            // With a blank name no name query runs and customer stays null, so the bank-number
            // path below decides alone.
            if (StringUtils.isNotBlank(oppUnitName)) {
                customer = BaseDataServiceHelper.queryBaseData(eType, companyId
                        , filter.and(enableFilter).and(statusFilter), BASE_SELECTOR
                );
            }
            // Exactly one enabled, status-C record with this name wins at once; zero or several
            // matches fall through to the bank-account search.
            if (customer != null && customer.size() == 1) {
                Object pkValue = customer.get(0).get("id");
                updatePayRecId(pkValue, bizDy, thisType);
                return errInfo;
            }
            if (StringUtils.isNotBlank(oppBankNumber)) {
                //按银行账号过滤
                QFilter accountBankFilter = new QFilter("entry_bank.bankaccount", QFilter.equals, oppBankNumber);
                // If the name found nothing, search by account alone. If it found several, narrow
                // by name AND account: for example, 3 customers named alike with only 1 holding
                // this account gives that one.
                if (customer == null || customer.isEmpty()) {
                    customer = BaseDataServiceHelper.queryBaseData(eType, companyId, accountBankFilter.and(enableFilter).and(statusFilter),
                            BASE_SELECTOR
                    );
                } else {
                    customer = BaseDataServiceHelper.queryBaseData(eType, companyId, filter
                            .and(accountBankFilter).and(enableFilter).and(statusFilter), BASE_SELECTOR
                    );
                }
                // One hit sets the id. Zero hits gives the "does not exist" message. Several hits
                // gives the "no unique value" message from the two-argument overload.
                if (customer.size() == 1) {
                    Object pkValue = customer.get(0).get("id");
                    updatePayRecId(pkValue, bizDy, thisType);
                } else if (customer.isEmpty()) {
                    errInfo = throwException(transDetailDy, thisType, AsstActTypeEnum.getName(eType), isThrowErr);
                } else {
                    errInfo = throwException(transDetailDy, AsstActTypeEnum.getName(eType), isThrowErr);
                }

            } else {
                // Reached when no bank number is present and the name gave no single hit,
                // including when it gave several.
                errInfo = throwException(transDetailDy, thisType, AsstActTypeEnum.getName(eType), isThrowErr);
            }

        } else if (AsstActTypeEnum.COMPANY.getValue().equals(eType)) {
            Object pkValue;

            if (!EmptyUtil.isEmpty(oppUnitName)) {
                QFilter isBizOrgFilter = new QFilter("isbizorg", QFilter.equals, "1");
                // Matches enabled, status-C business orgs with this name; when several match, the
                // first returned is taken.
                DynamicObject[] org = BusinessDataServiceHelper.load("bos_org", "id,name,number", new QFilter[]{filter, isBizOrgFilter, enableFilter, statusFilter});
                if (org != null && org.length > 0) {
                    pkValue = org[0].getPkValue();
                } else {
                    // No org by that name, so the company is derived from the bank account
                    // instead.
                    pkValue = getPayRecId(oppBankNumber);
                }
            } else {
                pkValue = getPayRecId(oppBankNumber);
            }

            // Null means neither the name nor the account resolved a company.
            if (pkValue == null) {
                errInfo = throwException(transDetailDy, thisType, AsstActTypeEnum.COMPANY.getName(), isThrowErr);
            } else {
                updatePayRecId(pkValue, bizDy, thisType);
            }

        } else if (AsstActTypeEnum.EMPLOYEE.getValue().equals(eType)) {

            // Employees match by name only; if several users match, the first is taken without an
            // error.
            DynamicObject[] user = BusinessDataServiceHelper.load("bos_user", "id,name,number", new QFilter[]{filter.and(enableFilter).and(statusFilter)});
            if (user.length == 0) {
                errInfo = throwException(transDetailDy, thisType, AsstActTypeEnum.EMPLOYEE.getName(), isThrowErr);
            } else {
                Object pkValue = user[0].getPkValue();
                updatePayRecId(pkValue, bizDy, thisType);
            }
        }
        // Stays "" on success and also for any eType not handled above, in which case nothing is
        // written.
        return errInfo;
    }

    /**
     * 回写到入账单中
     *
     * @param thisType 入账单类型
     */
    private static void updatePayRecId(Object pkValue, DynamicObject bizDy, String thisType) {
        // Compares through string form so the new id and the stored long are compared as text; the
        // field is written only when they differ.
        String pkValueString = pkValue + "";
        // "rec" writes payer, "pay" writes payee; any other thisType leaves the bill untouched.
        if ("rec".equals(thisType)) {
            long payer = bizDy.getLong("payer");
            if (!pkValueString.equals(payer + "")) {
                bizDy.set("payer", pkValue);
            }
        } else if ("pay".equals(thisType)) {
            long payee = bizDy.getLong("payee");
            if (!pkValueString.equals(payee + "")) {
                bizDy.set("payee", pkValue);
            }
        }
    }

    /**
     * @param transDetailDy 交易明细
     * @param thisType      入账单类型 ：rec - 收款人，pay - 付款人
     * @param name          辅助核算项名称
     * @param isThrowErr    false - 不抛出异常
     */
    private static String throwException(DynamicObject transDetailDy, String thisType, String name, boolean isThrowErr) {
        String oppUnitName = transDetailDy.getString("oppunit");
        String billno = transDetailDy.getString("billno");

        String errorMsg = "";
        // The message depends on thisType; for any other value errorMsg stays "", and that empty
        // text is still thrown when isThrowErr is true.
        if ("rec".equals(thisType)) {
            errorMsg = String.format(ResManager.loadKDString("交易明细（编号：%1$s）入账失败，“%2$s”%3$s基础数据不存在。",
                    "validatorMatchType_0", "fi-cas-business", new Object[0]), billno, oppUnitName, name);
        }
        if ("pay".equals(thisType)) {
            errorMsg = String.format(ResManager.loadKDString("交易明细（编号：%1$s）入账失败，“%2$s”%3$s基础数据不存在。",
                    "validatorMatchType_1", "fi-cas-business", new Object[0]), billno, oppUnitName, name);
        }
        if (isThrowErr) {
            throw new KDBizException(errorMsg);
        }
        return errorMsg;
    }

    /**
     * @param transDetailDy 交易明细
     * @param name          辅助核算项名称
     * @param isThrowErr    false - 不抛出异常
     */
    private static String throwException(DynamicObject transDetailDy, String name, boolean isThrowErr) {
        String oppUnitName = transDetailDy.getString("oppunit");
        String billno = transDetailDy.getString("billno");

        // Used when several base-data records share the name and account, so none can be chosen.
        String errorMsg = String.format(ResManager.loadKDString("交易明细（编号：%1$s）入账失败，“%2$s”%3$s基础数据不存在唯一值。",
                "validatorMatchType_2", "fi-cas-business", new Object[0]), billno, oppUnitName, name);
        if (isThrowErr) {
            throw new KDBizException(errorMsg);
        }
        return errorMsg;
    }

    /**
     * 根据对方帐号取付款人id
     */
    private static Object getPayRecId(String acctNum) {
        // With no account number there is nothing to look up, so the caller treats the company as
        // unresolved.
        if (EmptyUtil.isEmpty(acctNum)) {
            return null;
        }

        // Only bank accounts in normal status with exactly this number are considered.
        DynamicObject[] bankAcctList = BusinessDataServiceHelper.load("bd_accountbanks", "id,company",
                new QFilter[]{new QFilter("bankaccountnumber", QFilter.equals, acctNum),
                        new QFilter("acctstatus", QFilter.equals, BankAcctStatusEnum.NORMAL.getValue())});
        if (bankAcctList == null || bankAcctList.length == 0) {
            return null;
        }
        // Uses only the first matching account. Its company is returned only when exactly one
        // authorized org exists; zero or several orgs count as unresolved and return null.
        Set<Long> orgIds = AccountBankHelper.getUserAuthorityOrgs(bankAcctList[0].getLong("id"));
        if (orgIds.size() == 1) {
            return bankAcctList[0].getDynamicObject("company").getPkValue();
        }
        return null;
    }

    /**
     * Static-only helper; the constructor throws to block instantiation, even by reflection.
     */
    private ValidAndSetMatchInfoHelper() {
        throw new IllegalStateException("Utility class");
    }
}
