/*
 * Checks how ReceiveBillSynUseService marks receipt bills as used by a source bill and releases
 * them. Each call takes a JSON array of receiveBillId, isUsed and usesourcebill objects built by
 * json. The stored helper reads every cas_recbill back as billno mapped to "isused usesourcebill",
 * so one string compare shows the whole stored state. Bills 6001 to 6003 are RB-001 to RB-003, and
 * RB-003 is not in received status.
 */
package kd.fi.cas.business.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.cas.helper.MutexServiceHelper;
import kd.fi.cas.start.SampleData;

class ReceiveBillSynUseServiceTest {
    private final ReceiveBillSynUseService service = new ReceiveBillSynUseService();

    @BeforeAll
    static void load() {
        SampleData.load();
    }

    private static String json(String source, long... ids) {
        StringBuilder sb = new StringBuilder("[");
        for (long id : ids) {
            // The comma goes in only once the builder holds more than the opening bracket, so the
            // first object gets none.
            sb.append(sb.length() > 1 ? "," : "").append("{\"receiveBillId\":").append(id).append(",\"isUsed\":true,\"usesourcebill\":\"")
                    .append(source).append("\"}");
        }
        return sb.append("]").toString();
    }

    private static String stored() {
        Map<String, String> bills = new TreeMap<>();
        for (DynamicObject bill : BusinessDataServiceHelper.load("cas_recbill", "billno,isused,usesourcebill", new QFilter[0])) {
            bills.put(bill.getString("billno"), bill.getBoolean("isused") + " " + bill.getString("usesourcebill"));
        }
        return bills.toString();
    }

    @Test
    void twoReceivedBillsAreOccupiedBySourceThenReleased() {
        service.lockReceiveBill(json("SRC-100", 6001L, 6002L));
        // Releasing clears usesourcebill to an empty value, which prints as the trailing space
        // after false.
        assertEquals("{RB-001=true SRC-100, RB-002=true SRC-100, RB-003=false }", stored());
        service.releaseReceiveBill(json("SRC-100", 6001L, 6002L));
        assertEquals("{RB-001=false , RB-002=false , RB-003=false }", stored());
    }

    @Test
    void anotherSourceANotReceivedBillAndALockedBillAreRefusedAndNothingIsSaved() {
        service.updateReceiveBill(json("SRC-100", 6001L));
        String before = stored();
        // 6001 is held by SRC-100 after updateReceiveBill, so SRC-200 is refused. The final
        // compare shows that 6002, named in the same call, was not saved either.
        assertEquals("收款单：[RB-001]已被使用。", assertThrows(KDBizException.class,
                () -> service.lockReceiveBill(json("SRC-200", 6001L, 6002L))).getMessage());
        assertEquals("收款单：[RB-003]状态不为已收款。", assertThrows(KDBizException.class,
                () -> service.updateReceiveBill(json("SRC-200", 6003L))).getMessage());
        // Releasing 6001 for SRC-200 is expected not to throw. The final compare shows that
        // SRC-100's hold on it is left in place.
        service.releaseReceiveBill(json("SRC-200", 6001L));
        // Holding the changeReceiveBillUsed mutex on 6002 under cas_recBill_f7 makes the next lock
        // fail with the locked-by-another-operation message.
        MutexServiceHelper.batchRequest(Collections.singletonList("6002"), "cas_recBill_f7", "changeReceiveBillUsed");
        assertEquals("收款单已被其它操作锁定。", assertThrows(KDBizException.class,
                () -> service.lockReceiveBill(json("SRC-200", 6002L))).getMessage());
        assertEquals(before, stored());
    }
}
