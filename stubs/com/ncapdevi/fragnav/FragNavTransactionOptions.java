// Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav, not served by any registry here).
// Passed to FragNavSwitchController; the app sets no options, so it carries none.
package com.ncapdevi.fragnav;

public class FragNavTransactionOptions {
}
