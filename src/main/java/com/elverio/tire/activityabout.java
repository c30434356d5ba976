package com.elverio.tire;

// The about screen is named by the modules' fields only; nothing in the code gives it a screen.
public class activityabout {
}
