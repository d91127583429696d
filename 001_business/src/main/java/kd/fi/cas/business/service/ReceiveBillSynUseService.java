/*
 * Marks receive bills as used by, or released from, upstream bills. Each call takes a JSON array
 * whose entries hold receiveBillId, isUsed, usesourcebill and batchNum. Every public method parses
 * the array and runs changeReceiveBill in a new transaction, which is rolled back on any exception
 * and then rethrown. changeReceiveBill groups the entries by bill id and takes a mutex on each id,
 * then calls releaseUsed when the flag is true and holdUsed otherwise. The locks are released in
 * finally, whether the step succeeds or fails. The source key stored on a bill is batchNum when
 * that is present, and usesourcebill otherwise.
 */
package kd.fi.cas.business.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.cas.helper.MutexServiceHelper;
import kd.fi.cas.util.EmptyUtil;

/**
 * description: 收款单同步上游使用状态服务
 */
public class ReceiveBillSynUseService {
    private static final Log logger = LogFactory.getLog(ReceiveBillSynUseService.class);

    public void updateReceiveBill(String objectJson) {
        logger.info("ReceiveBillSynUseService： receive the upstream parameter:{}", objectJson);
        // TX.requiresNew commits or rolls back independently of any caller transaction;
        // markRollback before rethrowing undoes the partial saves.
        try (TXHandle tx = TX.requiresNew()) {
            try {
                // The null flag takes the hold path in changeReceiveBill, so this behaves the same as
                // lockReceiveBill.
                List<JSONObject> jsonObjectList = JSON.parseObject(objectJson, new TypeReference<List<JSONObject>>() {
                }, new Feature[0]);
                //处理来着上游的修改
                changeReceiveBill(jsonObjectList, null);
            } catch (Exception ex) {
                tx.markRollback();
                throw ex;
            }
        }
    }

    public void lockReceiveBill(String objectJson) {
        logger.info("ReceiveBillSynUseService： receive the upstream parameter:{}", objectJson);
        try (TXHandle tx = TX.requiresNew()) {
            try {
                List<JSONObject> jsonObjectList = JSON.parseObject(objectJson, new TypeReference<List<JSONObject>>() {
                }, new Feature[0]);
                //处理来着上游的修改
                changeReceiveBill(jsonObjectList, false);
            } catch (Exception ex) {
                tx.markRollback();
                throw ex;
            }
        }
    }

    public void releaseReceiveBill(String objectJson) {
        logger.info("ReceiveBillSynUseService： receive the upstream parameter:{}", objectJson);
        try (TXHandle tx = TX.requiresNew()) {
            try {
                List<JSONObject> jsonObjectList = JSON.parseObject(objectJson, new TypeReference<List<JSONObject>>() {
                }, new Feature[0]);
                changeReceiveBill(jsonObjectList, true);
            } catch (Exception ex) {
                tx.markRollback();
                throw ex;
            }
        }
    }

    private void changeReceiveBill(List<JSONObject> jsonObjectList, Boolean isRelease) {
        // The entry count only sizes the collections.
        int size = jsonObjectList.size();
        //用于存放组装收款单的数据
        Map<Long, JSONObject> usedInfo = new HashMap<>(size);
        //用于存放锁定收款单的id
        List<String> lockIds = new ArrayList<>(size);
        //用于存放来源单据信息
        List<String> sourceBills = new ArrayList<>(size);
        //处理来着上游的修改
        for (JSONObject jsonObject : jsonObjectList) {
            JSONObject mapValues = new JSONObject();
            // If two entries share a receiveBillId, the later one wins in usedInfo, while lockIds
            // and sourceBills keep one element per entry.
            Long receiveBillId = jsonObject.getLong("receiveBillId");
            String batchNum = jsonObject.getString("batchNum");
            String sourceBill = jsonObject.getString("usesourcebill");
            mapValues.put("isUsed", jsonObject.getBoolean("isUsed"));
            mapValues.put("usesourcebill", sourceBill);
            mapValues.put("batchNum", batchNum);
            //有确认收款单的批次号取确认收款单的批次号
            if (EmptyUtil.isNoEmpty(batchNum)) {
                sourceBills.add(batchNum);
            } else {
                sourceBills.add(sourceBill);
            }
            usedInfo.put(receiveBillId, mapValues);
            lockIds.add(String.valueOf(receiveBillId));
        }

        try {
            //加锁
            Map<String, Boolean> request = MutexServiceHelper.batchRequest(lockIds, "cas_recBill_f7", "changeReceiveBillUsed");
            if (request.containsValue(Boolean.FALSE)) {
                throw new KDBizException(ResManager.loadKDString("收款单已被其它操作锁定。", "ReceiveBillSynUseService_0", "fi-cas-business", new Object[0]));
            }
            // Boolean.TRUE.equals lets a null flag fall through to holdUsed.
            if (Boolean.TRUE.equals(isRelease)) {
                //释放
                releaseUsed(usedInfo, sourceBills);
            } else {
                //占用
                holdUsed(usedInfo);
            }

        } finally {
            MutexServiceHelper.batchRelease(lockIds, "cas_recBill_f7", "changeReceiveBillUsed");
        }
    }

    /**
     * 释放收款单占用状态
     *
     * @param usedInfo
     * @param sourceBills
     */
    private void releaseUsed(Map<Long, JSONObject> usedInfo, List<String> sourceBills) {
        // Only bills in the request that are currently used and whose stored source key is among
        // the collected keys are freed; the keys are matched against the whole batch, not paired
        // with each bill.
        if (usedInfo.size() > 0 && sourceBills.size() > 0) {
            Set<Long> ids = usedInfo.keySet();
            //查询已占用数据
            QFilter filterIds = new QFilter("id", "in", ids.toArray());
            QFilter filterIsUsed = new QFilter("isused", "=", true);
            QFilter filterSourceBill = new QFilter("usesourcebill", "in", sourceBills);
            DynamicObject[] existReceiveBills = BusinessDataServiceHelper.load("cas_recbill", "id, isused, usesourcebill", new QFilter[]{filterIds, filterIsUsed, filterSourceBill});
            // Freed bills are reset to not-used with an empty source key.
            for (DynamicObject existReceiveBill : existReceiveBills) {
                existReceiveBill.set("isused", false);
                existReceiveBill.set("usesourcebill", "");
            }
            if (existReceiveBills.length > 0) {
                SaveServiceHelper.save(existReceiveBills);
            }
        }

    }

    /**
     * 占用收款单
     *
     * @param usedInfo
     */
    private void holdUsed(Map<Long, JSONObject> usedInfo) {
        if (usedInfo.size() <= 0) {
            return;
        }
        Set<Long> ids = usedInfo.keySet();
        List<String> falseUsedBill = new ArrayList<>(ids.size());
        List<String> statusVolatile = new ArrayList<>(ids.size());
        // Bills are loaded in full by id, and ids with no bill are simply absent from the result.
        DynamicObject[] receiveBills = BusinessDataServiceHelper.load(ids.toArray(),
                EntityMetadataCache.getDataEntityType("cas_recbill"));
        for (DynamicObject receiveBill : receiveBills) {
            JSONObject mapValues = usedInfo.get(receiveBill.get("id"));
            Boolean getIsUsed = mapValues.getBoolean("isUsed");
            String getUseSourceBillId = mapValues.getString("usesourcebill");
            String batchNum = mapValues.getString("batchNum");
            Boolean queryIsUsed = receiveBill.getBoolean("isused");
            String useSourceBillId = receiveBill.getString("usesourcebill");
            String billStatus = receiveBill.getString("billstatus");
            //有确认收款单的批次号取确认收款单的批次号
            if (StringUtils.isNotEmpty(batchNum)) {
                getUseSourceBillId = batchNum;
            }

            // A bill whose status is not "D" is collected, and the error message reports it as not
            // in received status.
            if (!"D".equals(billStatus)) {
                statusVolatile.add(receiveBill.getString("billno"));
            }
            //判断是否重复占用
            if (getIsUsed && queryIsUsed && !getUseSourceBillId.equals(useSourceBillId)) {
                falseUsedBill.add(receiveBill.getString("billno"));
            }
            // Values are changed in memory on every loaded bill before the checks; a thrown
            // exception means nothing is saved.
            receiveBill.set("isused", getIsUsed);
            receiveBill.set("usesourcebill", getUseSourceBillId);
        }
        // Conflicts are reported before status problems, and each message lists all offending bill
        // numbers.
        if (falseUsedBill.size() > 0) {
            String info  = String.format(ResManager.loadKDString("收款单：%1$s已被使用。", "ReceiveBillSynUseService_1", "fi-cas-business", new Object[0]), falseUsedBill);
            throw new KDBizException(info);
        }
        if (statusVolatile.size() > 0) {
            String info = String.format(ResManager.loadKDString("收款单：%1$s状态不为已收款。", "ReceiveBillSynUseService_2", "fi-cas-business", new Object[0]), statusVolatile);
            throw new KDBizException(info);
        }
        // The save runs only when every loaded bill has passed both checks.
        if (receiveBills.length > 0) {
            SaveServiceHelper.save(receiveBills);
        }

    }
}
