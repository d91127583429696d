/*
 * Builds an in-memory DataSet with the columns fcurrencyid and fexchgRate. It holds one row for
 * each distinct currency in the input, giving the rate that converts that currency into
 * currencyID. The method walks a copy of the input and looks up a rate through
 * BaseDataServiceHelper only the first time each currency appears. It then normalises the rate to
 * ten decimal places.
 */
package kd.fi.cas.business.capitalreport.service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.cas.helper.SystemStatusCtrolHelper;

public class ExchangeRateService  {
	    private static final String FIELD_ORGID = "forgid";
	    private static final String FIELD_CURRENCYID = "fcurrencyid";

		
		public DataSet getExchgRateDs(DataSet ds,Long currencyID, Long exchangeRateTableId, Date conversionDate) {
			List<Object[]> rateList = new ArrayList<>();//汇率集合
			Set<Long> currencySet = new HashSet<>();
			Iterator<Row> it = ds.copy().iterator();
			while (it.hasNext()) {
				Row row = it.next();
				Long currencyid = row.getLong(FIELD_CURRENCYID);
				if(currencySet.add(currencyid)){
					// The table id comes from the org of the first row that carries a new
					// currency. Because the parameter keeps this value, every later currency uses
					// the same table.
					if (exchangeRateTableId == null) {
						Long orgid = row.getLong(FIELD_ORGID);
						DynamicObject orgObj = SystemStatusCtrolHelper.getExrateTable(orgid);
						exchangeRateTableId = orgObj.getLong("id");
					}
					// Like the table id, the date is set once to the current time and then reused
					// for every later currency.
					if (conversionDate == null) {
						conversionDate = Calendar.getInstance().getTime();
					}
					Map<String, Object> exchangeRateByRules = BaseDataServiceHelper.getExchangeRateMap(currencyid,
							currencyID, exchangeRateTableId, conversionDate);
					BigDecimal exchangeRate = BigDecimal.ZERO;
					boolean quoteType = false; 
					// A missing exchangeRate leaves zero, and a missing quoteType leaves false.
					if(exchangeRateByRules.get("exchangeRate")!=null) {
						exchangeRate = (BigDecimal) exchangeRateByRules.get("exchangeRate");
					}
					if(exchangeRateByRules.get("quoteType")!=null) {
						quoteType =(boolean) exchangeRateByRules.get("quoteType");
					}
					BigDecimal rate = null;
					// When quoteType is true, the rate is inverted. For example, 8 gives 1/8 =
					// 0.1250000000, rounded up at ten places. A zero rate stays zero so the
					// division is never reached.
					if (quoteType) {
						rate = exchangeRate.compareTo(BigDecimal.ZERO) == 0 ? exchangeRate
								: BigDecimal.ONE.divide(exchangeRate, 10, BigDecimal.ROUND_UP);
					} else {
						rate = exchangeRate == null ? BigDecimal.ZERO
								: exchangeRate.setScale(10);
					}
					Object[] obj = null;
					if(rate==null){
						obj = new Object[] {currencyid,1};
					}else{
						// Every rate is stored at scale 10, rounding up, so all rows share one
						// precision.
						obj = new Object[] {currencyid, rate.setScale(10, BigDecimal.ROUND_UP)};	
					}
					rateList.add(obj);
				}
			}

			List<Field> field = new ArrayList<>();
			field.add(new Field(FIELD_CURRENCYID, DataType.LongType));
			field.add(new Field("fexchgRate", DataType.BigDecimalType));
			RowMeta rowMeta = new RowMeta(field.toArray(new Field[0]));
			Algo algo = Algo.create("");
			return algo.createDataSet(rateList, rowMeta);
		}
}
