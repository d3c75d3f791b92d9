// Stand-in for vivo union SDK's parsed answer.
package com.vivo.unionsdk.s;

public class h {
}
