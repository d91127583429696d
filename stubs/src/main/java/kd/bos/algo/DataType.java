// Stand-in for the platform's kd.bos.algo: the column types of a DataSet; values appended to a typed column are converted to it.
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.Date;

public enum DataType {
    LongType, IntegerType, StringType, DateType, BigDecimalType, BooleanType, AnyType;

    public static DataType of(Object v) {
        return v instanceof Long ? LongType : v instanceof Integer ? IntegerType : v instanceof String ? StringType
                : v instanceof Date ? DateType : v instanceof Number ? BigDecimalType : v instanceof Boolean ? BooleanType : AnyType;
    }

    public Object convert(Object v) {
        if (v == null) {
            return null;
        }
        switch (this) {
            case LongType:
                return v instanceof Number ? ((Number) v).longValue() : Long.valueOf(v.toString());
            case IntegerType:
                return v instanceof Number ? ((Number) v).intValue() : Integer.valueOf(v.toString());
            case BigDecimalType:
                return v instanceof BigDecimal ? v : new BigDecimal(v.toString());
            case StringType:
                return v.toString();
            default:
                return v;
        }
    }
}
