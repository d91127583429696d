/*
 * Subclasses name the fields to load, check a loaded bill, then act on it. Both steps report
 * failure by throwing KDException.
 */
package kd.fi.cas.business.opservice;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDException;

/**
 * 单据操作服务：平台按 getSelector 的字段加载单据，先 validate 再 process
 */
public abstract class AbstractOpService {

    public abstract List<String> getSelector();

    public abstract void validate(DynamicObject info) throws KDException;

    public abstract void process(DynamicObject info) throws KDException;
}
