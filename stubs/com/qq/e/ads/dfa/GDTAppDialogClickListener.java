// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: only what the app calls.
package com.qq.e.ads.dfa;


public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
