package oracle.adfmf.framework;

import oracle.adfmf.container.environment.Environment;
import oracle.adfmf.container.environment.Hardware;

/**
 * The device properties (EL variable deviceScope), e.g. deviceScope.hardware.screen and
 * deviceScope.hardware.networkStatus. The hardware is that of the environment bound as
 * environmentScope when the properties are created, so both scopes show the same values.
 */
public class DeviceProperties {
    private Hardware hardware = null;

    /**
     * Takes the hardware of the current environment; new empty hardware (also given to the
     * environment) when the environment has none, or none is set yet.
     */
    public DeviceProperties() {
        EmbeddedFeatureContextManager fcm = EmbeddedFeatureContextManager.getInstance();
        Object environment = (fcm != null) ?
                             fcm.getAdfELContext().evaluateVariable("environmentScope") : null;

        if (environment instanceof Environment) {
            this.hardware = ((Environment)environment).getHardware();
        }
        if (this.hardware == null) {
            this.hardware = new Hardware();
            if (environment instanceof Environment) {
                ((Environment)environment).setHardware(this.hardware);
            }
        }
    }

    public Hardware getHardware() {
        return this.hardware;
    }

    public void setHardware(Hardware hardware) {
        this.hardware = hardware;
    }
}
