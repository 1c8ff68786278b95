// Stand-in for an interface that no real library has under this name: a marker, with no members.
package com.google.android.material.button;

public interface a_2 {
}
