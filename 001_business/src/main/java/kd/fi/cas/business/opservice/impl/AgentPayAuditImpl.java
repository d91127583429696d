/*
 * Audit operation for agent-pay bills. getSelector names the fields the framework must load for
 * validate and process. validate allows only submitted bills, and for delegated-agent bills it
 * also requires the delegating org to have finished cashier/fund-settlement initialization.
 * process then runs the gendelegagent operation on the same cas_agentpaybill by its id for those
 * delegated bills.
 */
package kd.fi.cas.business.opservice.impl;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.fi.cas.business.errorcode.AgentPayErrorCode;
import kd.fi.cas.business.opservice.AbstractOpService;
import kd.fi.cas.enums.BillStatusEnum;
import kd.fi.cas.helper.AgentPayBillHelper;
import kd.fi.cas.helper.CasHelper;
import kd.fi.cas.helper.ExtendConfigHelper;
import kd.fi.cas.helper.OperateServiceHelper;
import kd.fi.cas.helper.SystemStatusCtrolHelper;

public class AgentPayAuditImpl extends AbstractOpService {

	@Override
	public List<String> getSelector() {
		List<String> selectors = new ArrayList<String>(6);
		selectors.add("billstatus");
		selectors.add("payamount");
		selectors.add("creator");
		selectors.add("billtype");
		selectors.add("delegorg");
		selectors.add("bookdate_hw");
		return selectors; 
	}

	@Override
	public void validate(DynamicObject info) throws KDException {
		String status = info.getString("billstatus");
		// Any status other than SUBMIT, such as saved or already audited, blocks the audit.
		if (!status.equals(BillStatusEnum.SUBMIT.getValue())) {
			throw new KDBizException(new AgentPayErrorCode().STATUS_CANNOT_AUDIT(), new Object[0]);
		}
		
		if(AgentPayBillHelper.isDelegAgent(info)){
			boolean isFinishInit = SystemStatusCtrolHelper.isInitEnable((Long) info.getDynamicObject("delegorg").getPkValue());
			if(!isFinishInit){
				// The two messages differ only in wording, picked by the extend-config init-only
				// setting; both stop the audit.
				if(ExtendConfigHelper.isInitOnlySet()){
					throw new KDBizException(String.format(ResManager.loadKDString("委托付款组织“%s”还未进行出纳/资金结算初始化设置，不能委托。",
			                "AgentPayAuditImpl_0","fi-cas-business", new Object[0]), CasHelper.getLocalValue(info.getDynamicObject("delegorg"),"name")));
				} else {
					throw new KDBizException(String.format(ResManager.loadKDString("委托付款组织“%s”还未进行出纳/资金结算初始化，不能委托。",
			                "AgentPayAuditImpl_1","fi-cas-business", new Object[0]), CasHelper.getLocalValue(info.getDynamicObject("delegorg"),"name")));
				}
			}
		}
	}

	@Override
	public void process(DynamicObject info) throws KDException {
		if(AgentPayBillHelper.isDelegAgent(info)){
			// Only the bill's id is passed with default options, so the generate operation reloads
			// the bill itself.
			OperateServiceHelper.execOperate("gendelegagent", "cas_agentpaybill", new Long[] { info.getLong("id") }, OperateOption.create());
		}
	}

}
