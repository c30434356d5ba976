/*
 * Static byte helper: _xorbytes masks an array with a repeating key, and getObject always throws.
 */
package com.elverio.tire;

import anywheresoftware.b4a.BA;

public class byteencoder {
 private static byteencoder mostCurrent = new byteencoder();
public anywheresoftware.b4a.keywords.Common __c = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
// XORs the data in place with the key repeated over it, and returns the same array. An empty key
// leaves the data as it is.
public static byte[]  _xorbytes(anywheresoftware.b4a.BA _ba,byte[] _data,byte[] _key) throws Exception{
int _i = 0;
if (_key.length==0) { 
return _data;};
{
final int step3 = 1;
final int limit3 = (int) (_data.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// The key index is i modulo the key length: 5 data bytes with a 2-byte key use key bytes 0, 1, 0,
// 1, 0.
_data[_i] = (byte) (_data[_i] ^ _key[_i % _key.length]);
 }
};
return _data;
}
}
