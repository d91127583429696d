// Stand-in for the platform's BaseDataServiceHelper. Base data here is shared by every org, so
// queryBaseData does not narrow by org. Exchange rates are the stored bd_exrate rows (exratetable,
// orgcur -> cur, effectdate, excval, quotetype = indirect quote).
package kd.bos.servicehelper.basedata;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;

public class BaseDataServiceHelper {

    public static DynamicObjectCollection queryBaseData(String entity, Long orgId, QFilter filter, String selector) {
        return QueryServiceHelper.query(entity, selector, filter.toArray());
    }

    /** The rate in force on the date (the latest effectdate not after it); empty when there is none. */
    public static Map<String, Object> getExchangeRateMap(Long sourceCurrencyId, Long targetCurrencyId, Long exRateTableId, Date date) {
        Map<String, Object> rate = new HashMap<>(2);
        if (sourceCurrencyId.equals(targetCurrencyId)) {
            rate.put("exchangeRate", BigDecimal.ONE);
            rate.put("quoteType", false);
            return rate;
        }
        QFilter filter = new QFilter("exratetable", "=", exRateTableId).and(new QFilter("orgcur", "=", sourceCurrencyId))
                .and(new QFilter("cur", "=", targetCurrencyId)).and(new QFilter("effectdate", "<=", date));
        DynamicObject latest = null;
        for (DynamicObject row : BusinessDataServiceHelper.load("bd_exrate", null, filter.toArray())) {
            if (latest == null || row.getDate("effectdate").after(latest.getDate("effectdate"))) {
                latest = row;
            }
        }
        if (latest != null) {
            rate.put("exchangeRate", latest.getBigDecimal("excval"));
            rate.put("quoteType", latest.getBoolean("quotetype"));
        }
        return rate;
    }
}
