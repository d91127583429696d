/*
 * Checks that error-code factories from two packages give codes named after their method. Each
 * code's message, once placed in a KDBizException, has its placeholders filled in order by the
 * exception's arguments. The second test checks name lookups on four enums and that every unknown
 * key gives an empty string.
 */
package kd.fi.cas.business.errorcode;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.fi.cas.enums.PayBusinessTypeEnum;
import kd.fi.cas.enums.SelDimensionEnum;
import kd.fi.cas.enums.SettleMentTypeEnum;
import kd.fi.cas.enums.SourceBillTypeEnum;
import kd.fi.cas.errorcode.EBAuthErrorCode;

class ErrorCodesTest {

    @Test
    void errorCodesOfBothPartsCarryTheirCodeAndTheirMessageFormattedWithTheArgs() {
        ErrorCode schedule = new BankVCCheckErrorCode().SCHEDULECHECK_FAIL();
        assertEquals("SCHEDULECHECK_FAIL", schedule.getCode());
        // The four arguments fill the org, account, currency and error-text slots in that order.
        assertEquals("组织“华东公司”银行账户“BA001”币别“人民币“后台智能对账失败。异常信息：超时。",
                new KDBizException(schedule, "华东公司", "BA001", "人民币", "超时").getMessage());
        assertEquals("收款账户不能为空。", new KDBizException(new BillErrorCode().BILL_CANNOT_NULL(), "收款账户").getMessage());
        ErrorCode auth = new EBAuthErrorCode().CONNECT_SC();
        assertEquals("CONNECT_SC: 身份认证银企服务连接失败。", auth.getCode() + ": " + new KDBizException(auth).getMessage());
    }

    @Test
    void codeNamesAndAnEmptyNameForAnUnknownCode() {
        assertEquals("现金取款", PayBusinessTypeEnum.CASHOUT.getName());
        assertEquals("组织+银行类别+账户", SelDimensionEnum.getName(5));
        assertEquals("数币钱包", SettleMentTypeEnum.DCEP.getName());
        assertEquals("手工日记账", SourceBillTypeEnum.getName("cas_manualbankjournal"));
        // Joining the four lookups proves that each gives an empty string for its unknown key
        // rather than null, which would print as "null".
        assertEquals("", PayBusinessTypeEnum.getName("cash") + SelDimensionEnum.getName(6) + SettleMentTypeEnum.getName("8")
                + SourceBillTypeEnum.getName("cas_unknown"));
    }
}
