// Stand-in for Firebase's ComponentRegistrar (Firebase components), which no registry here serves.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
