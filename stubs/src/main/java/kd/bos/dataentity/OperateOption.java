// Stand-in for the platform's OperateOption: options handed to an operation.
package kd.bos.dataentity;

public class OperateOption {
    public static OperateOption create() {
        return new OperateOption();
    }
}
