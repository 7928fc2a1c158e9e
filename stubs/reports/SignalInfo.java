// Stand-in for the Crashlytics report model's Signal (name, code, fault address).
package reports;

public final class SignalInfo {
    public final String name;
    public final String code;
    public final long address;

    public SignalInfo(String name, String code, Long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public String toString() {
        return "Signal{name=" + name + ", code=" + code + ", address=" + address + "}";
    }
}
