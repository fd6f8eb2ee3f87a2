// Replaces the outside native-interop library's releasable native resource.
package com.jniwrapper;

public interface NativeResource
{
    void release();
}
