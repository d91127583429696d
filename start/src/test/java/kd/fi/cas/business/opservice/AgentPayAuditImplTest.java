/*
 * Drives AgentPayAuditImpl through the steps the platform takes for an audit of cas_agentpaybill:
 * load with the service's selector, validate, then process. Bill 7001 comes from SampleData. The
 * setup adds a bill in status A, a south-org bill in status B, and a bill with no delegating org.
 * OperationServiceHelper.executedOperations lists what processing triggered, so the tests look for
 * the gendelegagent operation or its absence.
 */
package kd.fi.cas.business.opservice;

import static kd.fi.cas.start.SampleData.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationResult;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.fi.cas.business.opservice.impl.AgentPayAuditImpl;
import kd.fi.cas.start.SampleData;

class AgentPayAuditImplTest {
    /**
     * JUnit creates a new test instance for each test method, so each test works with its own
     * AgentPayAuditImpl.
     */
    private final AgentPayAuditImpl audit = new AgentPayAuditImpl();

    @BeforeAll
    static void load() {
        SampleData.load();
        row("cas_agentpaybill", "id", 7002L, "billno", "AP-002", "billstatus", "A", "delegorg", orgEast);
        row("cas_agentpaybill", "id", 7003L, "billno", "AP-003", "billstatus", "B", "delegorg", orgSouth);
        row("cas_agentpaybill", "id", 7004L, "billno", "AP-004", "billstatus", "B");
    }

    /** The platform's part: load the bill with the service's fields, validate it, then process it. */
    private DynamicObject auditBill(long id) {
        DynamicObject bill = BusinessDataServiceHelper.loadSingle("cas_agentpaybill", String.join(",", audit.getSelector()),
                new QFilter("id", "=", id).toArray());
        audit.validate(bill);
        audit.process(bill);
        return bill;
    }

    @Test
    void auditingADelegatedBillOfAnInitialisedOrgGeneratesTheDelegatedAgentBill() {
        auditBill(7001L);
        List<OperationResult> operations = OperationServiceHelper.executedOperations();
        assertEquals("gendelegagent on cas_agentpaybill [7001]", operations.get(operations.size() - 1).toString());
    }

    @Test
    void refusalsAndABillThatIsNotDelegated() {
        // The status-A bill is refused by validate with the submitted-only message. The south-org
        // bill is refused for missing initialisation.
        assertEquals("只有已提交状态的单据允许审核。", assertThrows(KDBizException.class, () -> auditBill(7002L)).getMessage());
        assertEquals("委托付款组织“华南公司”还未进行出纳/资金结算初始化，不能委托。",
                assertThrows(KDBizException.class, () -> auditBill(7003L)).getMessage());
        // Once the isInitOnlySet config row is stored, the refusal names the initialisation
        // setting instead. The row stays stored, so it affects any later audit in the same run.
        row("cas_extendconfig", "number", "isInitOnlySet", "value", "true");
        assertEquals("委托付款组织“华南公司”还未进行出纳/资金结算初始化设置，不能委托。",
                assertThrows(KDBizException.class, () -> auditBill(7003L)).getMessage());
        // Counting operations before and after shows that a bill without a delegating org passes
        // the audit but triggers no generation.
        int operations = OperationServiceHelper.executedOperations().size();
        auditBill(7004L);
        assertEquals(operations, OperationServiceHelper.executedOperations().size());
        // the operation fails for a bill that is not stored
        DynamicObject gone = BusinessDataServiceHelper.loadSingle("cas_agentpaybill", "id", new QFilter("id", "=", 7001L).toArray());
        // With id 7999 the loaded bill matches no stored row, and process is expected to throw
        // rather than skip it.
        gone.set("id", 7999L);
        assertThrows(KDBizException.class, () -> audit.process(gone));
    }
}
