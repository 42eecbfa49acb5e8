/*
 * Declares the Period type with a nested callback that receives a period through
 * onContinueLoading.
 */
package period;

public interface Period {
    interface Callback {
        void onContinueLoading(Period period);
    }
}
