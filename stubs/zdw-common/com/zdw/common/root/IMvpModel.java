// Stand-in for the zdw common MVP library (not served here): marker for a presenter's model.
package com.zdw.common.root;

public interface IMvpModel {
}
