package com.yy.evnelor.qge;

public final class R {
}
