/*
 * Reports which loader this build targets; getCurrentTarget returns the fixed string for Fabric.
 */
package architectury_inject_cartloadersplus_common_b2fed924ddba4d3282c6ae7dab31b42f_1e46af092bf16264284607c10093bf0170e733c9994498d4207231cc6c839da0CartLoadersPluscommon200devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
