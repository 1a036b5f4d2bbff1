/*
 * Lets other code register a callback per request code and receive the results of activities it
 * started; each result goes to the base loader first, then to the callback under that code, if
 * any.
 */
package com.syladex.marmalade.loader;

import android.content.Intent;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.HashMap;
import java.util.Map;

public class RooActivity extends LoaderActivity {

    public interface ISyladexActivityResult {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Holds one callback per code; registering a code again replaces the earlier one.
     */
    Map<Integer, ISyladexActivityResult> syladexActivityResults =
            new HashMap<Integer, ISyladexActivityResult>();

    public void registerSyladexActivity(int requestCode, ISyladexActivityResult result) {
        syladexActivityResults.put(requestCode, result);
    }

    public void unregisterSyladexActivity(int requestCode) {
        syladexActivityResults.remove(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for codes with no registered callback reach only the base class.
        ISyladexActivityResult syladexActivityResult = syladexActivityResults.get(requestCode);
        if(syladexActivityResult != null) {
            syladexActivityResult.onActivityResult(requestCode, resultCode, data);
        }
    }

}
