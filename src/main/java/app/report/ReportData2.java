/*
 * Mutable record of one metric, holding a count name, interface name, description and numeric
 * code, which MetricReporter fills and hands to the reporter.
 */
package app.report;

public class ReportData2 {

    public String countName;

    public String interName;
    public String desc;
    public int code;

    /**
     * Leaves every string null and the code 0 until the public fields are assigned.
     */
    public ReportData2() {
    }

    public ReportData2(String countName, String interName, String desc, int code) {
        this.countName = countName;
        this.interName = interName;
        this.desc = desc;
        this.code = code;
    }

    public String getInterName() {
        return interName;
    }

    public int getCode() {
        return code;
    }

    public String getCountName() {
        return countName;
    }

    @Override
    public String toString() {
        return "ReportData{" +
                "countName='" + countName + '\'' +
                ", interName='" + interName + '\'' +
                ", desc='" + desc + '\'' +
                ", code=" + code +
                '}';
    }
}
