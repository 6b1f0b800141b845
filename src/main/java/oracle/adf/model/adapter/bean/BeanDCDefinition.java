package oracle.adf.model.adapter.bean;

import oracle.adfmf.dc.bean.ConcreteJavaBeanDataControlAdapter;

/**
 * Implementation definition of a bean data control, as named by the data control registry.
 */
public class BeanDCDefinition extends ConcreteJavaBeanDataControlAdapter {
}
