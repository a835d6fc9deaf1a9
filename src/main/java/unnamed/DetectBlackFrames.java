package unnamed;

/**
 *  黑帧检测
 * ffmpeg -ss 0 -t 5 -i $path
 *      -vf: 视频的过滤器 (blackdetect)
 * -preset: 预设
 * -t 输出文件时长 5s
 *  $path 文件路径
 *  -ss 截取视频的起始时间
 *  -i 输入文件
 *  -f 强制一个文件格式
 */
public final class DetectBlackFrames implements Runnable {
    public final String path;

    public DetectBlackFrames(String str) {
        this.path = str;
    }

    @Override
    public final void run() {
        // Only the first 5 seconds are scanned; black runs of at least 4 seconds are reported.
        // Output goes to the null muxer and is discarded.
        FfmpegRunner.execute("-ss 0 -t 5 -i $path -preset ultrafast -vf blackdetect=d=4:pic_th=0.90 -f null -"
                .replace("$path", this.path));
    }
}
