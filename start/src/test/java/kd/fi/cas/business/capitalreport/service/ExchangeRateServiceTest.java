/*
 * Checks the exchange rates that ExchangeRateService attaches to a DataSet of org and currency
 * rows, with CNY as the currency argument. The rates helper builds one input row for the east org
 * per requested currency. It runs getExchgRateDs with an optional rate table and date, then
 * collects each currency's rate as plain text in a TreeMap, so the expected string always lists
 * the ids in order.
 */
package kd.fi.cas.business.capitalreport.service;

import static kd.fi.cas.start.SampleData.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.fi.cas.start.SampleData;

class ExchangeRateServiceTest {

    @BeforeAll
    static void load() {
        SampleData.load();
    }

    private static Map<Long, String> rates(Long tableId, String date, long... currencies) {
        List<Object[]> rows = new ArrayList<>();
        for (long currency : currencies) {
            rows.add(new Object[]{ORG_EAST, currency});
        }
        DataSet ds = Algo.create("test").createDataSet(rows, new RowMeta(new Field[]{new Field("forgid", DataType.LongType),
                new Field("fcurrencyid", DataType.LongType)}));
        Map<Long, String> rates = new TreeMap<>();
        // A null date stays null instead of being parsed, which leaves the choice of day to the
        // service.
        for (Row row : new ExchangeRateService().getExchgRateDs(ds, CNY, tableId, date == null ? null : date(date))) {
            // The TreeMap holds one entry per currency id, so a currency requested twice still
            // yields a single key.
            rates.put(row.getLong("fcurrencyid"), row.getBigDecimal("fexchgRate").toPlainString());
        }
        return rates;
    }

    @Test
    void oneRatePerCurrencyFromTheOrgsTableInForceToday() {
        // no table and no date: the org's table, and today (the 7.2 in force since 2026-06-01)
        assertEquals("{1=1.0000000000, 2=7.2000000000}", rates(null, null, USD, CNY, USD).toString());
    }

    @Test
    void anIndirectQuoteIsInvertedAndAMissingRateIsZero() {
        // EUR has no rate in the table, and it comes back as zero at ten decimals, not as a
        // missing row. HKD's 0.9090909091 is 1 divided by 1.1, rounded at ten places.
        assertEquals("{2=7.1000000000, 3=0.9090909091, 4=0.0000000000}", rates(RATE_TABLE, "2026-03-01", USD, HKD, EUR).toString());
    }
}
