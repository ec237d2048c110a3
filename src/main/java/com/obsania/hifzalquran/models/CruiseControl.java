/*
 * Splits the time between two repeat markers into nested repeat batches.
 * getRepeatBatchesForCruiseControl stores the markers, sets the shared cursor completed to the
 * start time and passes the span to insertRepeatBatch. insertRepeatBatch halves the span
 * recursively, so short pieces come before the spans that contain them and the whole span comes
 * last. The other fields are plain state with getters and setters: the repeat count, the current
 * repeat and the position in the batch list.
 */
package com.obsania.hifzalquran.models;

import java.util.ArrayList;

public class CruiseControl
{
    /**
     * Cursor in ms shared by the recursive calls; it holds the start time of the batch being
     * built.
     */
    long completed = 0;
    int cruiseRepeat;
    ArrayList<RepeatBatch> repeatBatches = new ArrayList<>();
    RepeatMarker cruiseStartMarker = new RepeatMarker(), cruiseEndMarker = new RepeatMarker();
    int currentCruiseRepeat = 0, cruiseBatchPosition = 0;
    boolean isCruiseControlActivated = false;


    public ArrayList<RepeatBatch> getRepeatBatches()
    {
        return repeatBatches;
    }

    public void setRepeatBatches(ArrayList<RepeatBatch> repeatBatches)
    {
        this.repeatBatches = repeatBatches;
    }

    public RepeatMarker getCruiseStartMarker()
    {
        return cruiseStartMarker;
    }

    public void setCruiseStartMarker(RepeatMarker cruiseStartMarker)
    {
        this.cruiseStartMarker = cruiseStartMarker;
    }

    public RepeatMarker getCruiseEndMarker()
    {
        return cruiseEndMarker;
    }

    public void setCruiseEndMarker(RepeatMarker cruiseEndMarker)
    {
        this.cruiseEndMarker = cruiseEndMarker;
    }

    public boolean isCruiseControlActivated()
    {
        return isCruiseControlActivated;
    }

    public void setCruiseControlActivated(boolean cruiseControlActivated)
    {
        isCruiseControlActivated = cruiseControlActivated;
    }

    public int getCruiseRepeat()
    {
        return cruiseRepeat;
    }

    public void setCruiseRepeat(int cruiseRepeat)
    {
        this.cruiseRepeat = cruiseRepeat;
    }

    public int getCurrentCruiseRepeat()
    {
        return currentCruiseRepeat;
    }

    public void setCurrentCruiseRepeat(int currentCruiseRepeat)
    {
        this.currentCruiseRepeat = currentCruiseRepeat;
    }

    public int getCruiseBatchPosition()
    {
        return cruiseBatchPosition;
    }

    public void setCruiseBatchPosition(int cruiseBatchPosition)
    {
        this.cruiseBatchPosition = cruiseBatchPosition;
    }

    public ArrayList<RepeatBatch> getRepeatBatchesForCruiseControl(RepeatMarker startMarker, RepeatMarker endMarker)
    {
        // The same list object is cleared and refilled on each call, so a list returned earlier
        // changes too.
        repeatBatches.clear();
        this.cruiseStartMarker = startMarker;
        this.cruiseEndMarker = endMarker;
        // Spans under 11999 ms give only the whole-span batch. At 11999 the halves are 5999 and
        // 6000, so only the later half is added: [5999,11999] comes before [0,11999].
        long totalTime = endMarker.getRepeatMarkerTimeInMilli() - startMarker.getRepeatMarkerTimeInMilli();
        completed = startMarker.getRepeatMarkerTimeInMilli();
        insertRepeatBatch(totalTime);
        return repeatBatches;
    }

    // Recursively adds sub-batches of at least 6000 ms before the enclosing batch.
    private void insertRepeatBatch(long batchSize)
    {
        // Markers built here carry only a time; their page number stays 0.
        RepeatMarker startPoint = new RepeatMarker();
        RepeatMarker endPoint = new RepeatMarker();
        endPoint.setRepeatMarkerTimeInMilli(completed + batchSize);
        startPoint.setRepeatMarkerTimeInMilli(completed);
        RepeatBatch repeatBatch = new RepeatBatch();
        repeatBatch.setStartRepeatMarker(startPoint);
        repeatBatch.setEndRepeatMarker(endPoint);
        // Integer division puts the extra millisecond of an odd span in the second half. A span of
        // 24000 yields [0,6000], [6000,12000], [0,12000], [12000,18000], [18000,24000],
        // [12000,24000], [0,24000].
        long smallBatchSize = batchSize / 2;
        long remainingDuration = batchSize - smallBatchSize;
        if (smallBatchSize >= 6000)
        {
            insertRepeatBatch(smallBatchSize);
        }
        if (remainingDuration >= 6000)
        {
            // The second half starts at this batch's midpoint, so the halves reach its end.
            // With start 0 and span 20000, the result is [0,10000], [10000,20000], [0,20000].
            completed = startPoint.getRepeatMarkerTimeInMilli() + smallBatchSize;
            insertRepeatBatch(remainingDuration);
        }
        repeatBatches.add(repeatBatch);
    }
}
