// Stand-in for the provider of the transport's service configuration.
package v2;

public final class f_2 implements v9.a_2 {
    public final w2.f_2 serviceConfig;

    public f_2(w2.f_2 serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    @Override
    public Object get() {
        return serviceConfig;
    }
}
