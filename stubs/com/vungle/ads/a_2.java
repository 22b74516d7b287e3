// Stands in for an R8-renamed Vungle SDK ad class (not served).
package com.vungle.ads;

public class a_2 {
}
