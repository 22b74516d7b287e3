// Stands in for the Facebook SDK's on-device model tensor (R8 name b9.a_2, not served): its shape
// and its float data, which app.ui.callbacks.ResultCallback fills from a model file.
package b9;

public final class a_2 {
    public final float[] c;

    public a_2(int[] shape) {
        int count = 1;
        for (int dim : shape) count *= dim;
        c = new float[count];
    }
}
