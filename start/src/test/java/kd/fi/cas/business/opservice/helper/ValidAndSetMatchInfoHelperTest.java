/*
 * Checks how ValidAndSetMatchInfoHelper matches the counterparty of a transaction detail to base
 * data and writes it onto a pay bill. Each test builds a cas_paybill that holds only a
 * sourcebillid pointing at a bei_transdetail_cas row. The helper looks that row's oppunit and
 * oppbanknumber up in the requested entity, and on a unique match sets payer for "rec" or payee
 * for "pay". An empty string means success. Otherwise the message names the detail's billno, and
 * with the last argument true it is thrown as a KDBizException instead.
 */
package kd.fi.cas.business.opservice.helper;

import static kd.fi.cas.start.SampleData.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.exception.KDBizException;
import kd.fi.cas.start.SampleData;

class ValidAndSetMatchInfoHelperTest {

    @BeforeAll
    static void load() {
        SampleData.load();
        // Detail 8002 matches no supplier by name, only by account. 8003 matches two suppliers by
        // name and is settled by the account. 8004 matches two suppliers on both name and account.
        // 8005 is matched through an org's bank account, 8006 through a user's name, and 8007
        // matches nothing.
        detail(8002L, "深圳远航物流", "6228000022");
        supplier(9101L, "远航物流（深圳）", "6228000022");
        detail(8003L, "广州同名贸易", "6228000033");
        supplier(9102L, "广州同名贸易", "6228000099");
        supplier(9103L, "广州同名贸易", "6228000033");
        detail(8004L, "重复供应商", "6228000044");
        supplier(9104L, "重复供应商", "6228000044");
        supplier(9105L, "重复供应商", "6228000044");
        detail(8005L, "华东分部", "6214000001");
        detail(8006L, "张三", "");
        row("bos_user", "id", 9201L, "name", "张三", "enable", "1", "status", "C");
        detail(8007L, "无此单位", "");
        row("cas_claimcenterbill", "id", 8101L, "billno", "CL-001", "oppunit", " ", "org", orgEast);
    }

    private static void detail(long id, String oppunit, String account) {
        // The billno is built from the id, so detail 8004 is TD-004, the number its failure
        // message quotes.
        row("bei_transdetail_cas", "id", id, "billno", "TD-00" + (id - 8000), "oppunit", oppunit, "oppbanknumber", account, "company", orgEast);
    }

    private static void supplier(long id, String name, String account) {
        // A supplier's bank accounts sit in its entry_bank collection, one entry per supplier in
        // this setup.
        DynamicObject bank = new DynamicObject(EntityMetadataCache.getDataEntityType("bd_supplier.entry_bank"));
        bank.set("bankaccount", account);
        DynamicObjectCollection banks = new DynamicObjectCollection();
        banks.add(bank);
        row("bd_supplier", "id", id, "name", name, "enable", "1", "status", "C", "entry_bank", banks);
    }

    private static DynamicObject bill(long sourceBillId) {
        DynamicObject bill = new DynamicObject(EntityMetadataCache.getDataEntityType("cas_paybill"));
        bill.set("sourcebillid", sourceBillId);
        return bill;
    }

    @Test
    void aCustomerFoundByTheDetailsNameBecomesThePayer() {
        DynamicObject bill = bill(8001L);
        // Detail 8001 and customer 9001 come from SampleData. The match lands in payer because the
        // direction is "rec".
        assertEquals("", ValidAndSetMatchInfoHelper.validAndSetMatchInfo(bill, "bd_customer", "rec", false));
        assertEquals(9001L, bill.get("payer"));
    }

    @Test
    void aSupplierIsFoundByNameThenByAccountAndSeveralLeftAreNoUniqueValue() {
        DynamicObject byAccount = bill(8002L), sameName = bill(8003L);
        assertEquals("", ValidAndSetMatchInfoHelper.validAndSetMatchInfo(byAccount, "bd_supplier", "pay", false));
        assertEquals("", ValidAndSetMatchInfoHelper.validAndSetMatchInfo(sameName, "bd_supplier", "pay", false));
        // 9101 is found only through account 6228000022. For 8003, the name alone gives 9102 and
        // 9103, and the account 6228000033 keeps 9103.
        assertEquals("9101 9103", byAccount.get("payee") + " " + sameName.get("payee"));
        // With name and account both shared by 9104 and 9105, nothing narrows the match to one
        // supplier. The no-unique-value message is returned, not thrown, because the last argument
        // is false.
        assertEquals("交易明细（编号：TD-004）入账失败，“重复供应商”供应商基础数据不存在唯一值。",
                ValidAndSetMatchInfoHelper.validAndSetMatchInfo(bill(8004L), "bd_supplier", "pay", false));
    }

    @Test
    void anOrgThroughItsBankAccountAUserByNameAndNothingFound() {
        DynamicObject org = bill(8005L), user = bill(8006L), nothing = bill(8007L);
        assertEquals("", ValidAndSetMatchInfoHelper.validAndSetMatchInfo(org, "bos_org", "rec", false)
                + ValidAndSetMatchInfoHelper.validAndSetMatchInfo(user, "bos_user", "rec", false));
        // The org is found through bank account 6214000001. The user's detail has no account and
        // is matched by name alone.
        assertEquals("1001 9201", org.get("payer") + " " + user.get("payer"));
        String notFound = "交易明细（编号：TD-007）入账失败，“无此单位”客户基础数据不存在。";
        assertEquals(notFound, ValidAndSetMatchInfoHelper.validAndSetMatchInfo(nothing, "bd_customer", "rec", false));
        // The same text comes back as the return value, or with true as the exception's message,
        // and in both cases payer is left unset.
        assertEquals(notFound, assertThrows(KDBizException.class,
                () -> ValidAndSetMatchInfoHelper.validAndSetMatchInfo(nothing, "bd_customer", "rec", true)).getMessage());
        assertNull(nothing.get("payer"));
    }

    @Test
    void aClaimBillWithABlankNameChangesNothing() {
        // The claim bill's oppunit is a single space, which counts as blank. The helper returns an
        // empty string and sets no payer, even with throwing enabled.
        DynamicObject bill = bill(8101L);
        assertEquals("", ValidAndSetMatchInfoHelper.validClaimNoticeInfo(bill, "bd_customer", "rec", true));
        assertNull(bill.get("payer"));
    }
}
