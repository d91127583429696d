// Stand-in for the platform's kd.bos.algo: creates in-memory DataSets.
package kd.bos.algo;

import java.util.List;

public class Algo {
    public static Algo create(String algoKey) {
        return new Algo();
    }

    public DataSetBuilder createDataSetBuilder(RowMeta rowMeta) {
        return new DataSetBuilder(rowMeta);
    }

    public DataSet createDataSet(List<Object[]> rows, RowMeta rowMeta) {
        DataSetBuilder builder = createDataSetBuilder(rowMeta);
        rows.forEach(builder::append);
        return builder.build();
    }
}
