/*
 * Holds a fixed, ordered table of 66 worker classes and looks them up by position. The position in
 * the array is the lookup key, so the order of the entries is part of the contract: moving or
 * inserting a class shifts the index every later class answers to. getWorkerCount gives the size
 * of the table, and getWorkerClasses hands out the table itself for callers that iterate over it.
 */
package app.media.service;

import androidx.annotation.Nullable;

import com.tellalor.restore.handler.wfservice.W00;
import com.tellalor.restore.handler.wfservice.W01;
import com.tellalor.restore.handler.wfservice.W02;
import com.tellalor.restore.handler.wfservice.W03;
import com.tellalor.restore.handler.wfservice.W04;
import com.tellalor.restore.handler.wfservice.W05;
import com.tellalor.restore.handler.wfservice.W06;
import com.tellalor.restore.handler.wfservice.W07;
import com.tellalor.restore.handler.wfservice.W08;
import com.tellalor.restore.handler.wfservice.W09;
import com.tellalor.restore.handler.wfservice.W10;
import com.tellalor.restore.handler.wfservice.W11;
import com.tellalor.restore.handler.wfservice.W12;
import com.tellalor.restore.handler.wfservice.W13;
import com.tellalor.restore.handler.wfservice.W14;
import com.tellalor.restore.handler.wfservice.W15;
import com.tellalor.restore.handler.wfservice.W16;
import com.tellalor.restore.handler.wfservice.W17;
import com.tellalor.restore.handler.wfservice.W18;
import com.tellalor.restore.handler.wfservice.W19;
import com.tellalor.restore.handler.wfservice.W20;
import com.tellalor.restore.handler.wfservice.W21;
import com.tellalor.restore.handler.wfservice.W22;
import com.tellalor.restore.handler.wfservice.W23;
import com.tellalor.restore.handler.wfservice.W24;
import com.tellalor.restore.handler.wfservice.W25;
import com.tellalor.restore.handler.wfservice.W26;
import com.tellalor.restore.handler.wfservice.W27;
import com.tellalor.restore.handler.wfservice.W28;
import com.tellalor.restore.handler.wfservice.W29;
import com.tellalor.restore.handler.wfservice.W30;
import com.tellalor.restore.handler.wfservice.W31;
import com.tellalor.restore.handler.wfservice.W32;
import com.tellalor.restore.handler.wfservice.W33;
import com.tellalor.restore.handler.wfservice.W34;
import com.tellalor.restore.handler.wfservice.W35;
import com.tellalor.restore.handler.wfservice.W36;
import com.tellalor.restore.handler.wfservice.W37;
import com.tellalor.restore.handler.wfservice.W38;
import com.tellalor.restore.handler.wfservice.W39;
import com.tellalor.restore.handler.wfservice.W40;
import com.tellalor.restore.handler.wfservice.W41;
import com.tellalor.restore.handler.wfservice.W42;
import com.tellalor.restore.handler.wfservice.W43;
import com.tellalor.restore.handler.wfservice.W44;
import com.tellalor.restore.handler.wfservice.W45;
import com.tellalor.restore.handler.wfservice.W46;
import com.tellalor.restore.handler.wfservice.W47;
import com.tellalor.restore.handler.wfservice.W48;
import com.tellalor.restore.handler.wfservice.W49;
import com.tellalor.restore.handler.wfservice.W50;
import com.tellalor.restore.handler.wfservice.W51;
import com.tellalor.restore.handler.wfservice.W52;
import com.tellalor.restore.handler.wfservice.W53;
import com.tellalor.restore.handler.wfservice.W54;
import com.tellalor.restore.handler.wfservice.W55;
import com.tellalor.restore.handler.wfservice.W56;
import com.tellalor.restore.handler.wfservice.W57;
import com.tellalor.restore.handler.wfservice.W58;
import com.tellalor.restore.handler.wfservice.W59;
import com.tellalor.restore.handler.wfservice.W60;
import com.tellalor.restore.handler.wfservice.W61;
import com.tellalor.restore.handler.wfservice.W62;
import com.tellalor.restore.handler.wfservice.W63;
import com.tellalor.restore.handler.wfservice.W64;
import com.tellalor.restore.handler.wfservice.W65;

public class HandlerRegistry {
    /**
     * Entry n is Wnn, so index 0 yields W00 and index 65 yields W65; the array length of 66 is the
     * bound every lookup checks against.
     */
    private final Class<?>[] workerClasses = {
            W00.class, W01.class, W02.class, W03.class, W04.class, W05.class, W06.class, W07.class, W08.class,
            W09.class, W10.class, W11.class, W12.class, W13.class, W14.class, W15.class, W16.class, W17.class,
            W18.class, W19.class, W20.class, W21.class, W22.class, W23.class, W24.class, W25.class, W26.class,
            W27.class, W28.class, W29.class, W30.class, W31.class, W32.class, W33.class, W34.class, W35.class,
            W36.class, W37.class, W38.class, W39.class, W40.class, W41.class, W42.class, W43.class, W44.class,
            W45.class, W46.class, W47.class, W48.class, W49.class, W50.class, W51.class, W52.class, W53.class,
            W54.class, W55.class, W56.class, W57.class, W58.class, W59.class, W60.class, W61.class, W62.class,
            W63.class, W64.class, W65.class,
    };

    /**
     * Returns null instead of throwing when the index is past the end, so callers must check the
     * result before using it.
     */
    @Nullable
    public Class<?> getWorkerClass(int index) {
        // Only the upper bound is checked. With length 66, index 65 returns W65 and index 66 or
        // higher returns null. A negative index reaches the array access and throws
        // ArrayIndexOutOfBoundsException, so callers must pass a value of 0 or more.
        if (index >= workerClasses.length) {
            return null;
        }
        return workerClasses[index];
    }

    /**
     * This is the same array instance the lookups read, not a copy, so writing into it changes
     * what getWorkerClass returns afterwards.
     */
    public Class<?>[] getWorkerClasses() {
        return workerClasses;
    }

    /**
     * Valid indexes run from 0 to this value minus one.
     */
    public int getWorkerCount() {
        return workerClasses.length;
    }
}
