/*
 * Mutable holder of one execution's transfer figures: id, video frame number, fps, quality, size,
 * time, bitrate and speed. Every field starts at zero and is public, so callers fill it in
 * directly.
 */
package unnamed;

public class TransferStatistics {
    public long executionId = 0;
    public int videoFrameNumber = 0;
    public float videoFps = 0;
    public float videoQuality = 0;
    public long size = 0;
    public int time = 0;
    public double bitrate = 0;
    public double speed = 0;

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Statistics{");
        stringBuilder.append("executionId=");
        stringBuilder.append(this.executionId);
        stringBuilder.append(", videoFrameNumber=");
        stringBuilder.append(this.videoFrameNumber);
        stringBuilder.append(", videoFps=");
        stringBuilder.append(this.videoFps);
        stringBuilder.append(", videoQuality=");
        stringBuilder.append(this.videoQuality);
        stringBuilder.append(", size=");
        stringBuilder.append(this.size);
        stringBuilder.append(", time=");
        stringBuilder.append(this.time);
        stringBuilder.append(", bitrate=");
        stringBuilder.append(this.bitrate);
        stringBuilder.append(", speed=");
        stringBuilder.append(this.speed);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
