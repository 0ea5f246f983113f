// Stand-in for FragNav's FragNavSwitchController (com.ncapdevi:frag-nav, not served by any registry here).
// The navigation strategy calls it to go back to an earlier tab.
package com.ncapdevi.fragnav;

public interface FragNavSwitchController {
    void switchTab(int index, FragNavTransactionOptions transactionOptions);
}
