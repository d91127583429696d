// Stand-in for the platform's TXHandle: a transaction that, marked for rollback, puts the store
// back as it was when the transaction began.
package kd.bos.db.tx;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DataStore;

public class TXHandle implements AutoCloseable {
    private final Map<String, Map<Object, DynamicObject>> before = DataStore.snapshotForTx();
    private boolean rollback;

    public void markRollback() {
        rollback = true;
    }

    @Override
    public void close() {
        if (rollback) {
            DataStore.restoreForTx(before);
        }
    }
}
