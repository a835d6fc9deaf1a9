package unnamed;

/**
 * 可取消接口
 */
public interface Cancelable {
    /**
     * 取消任务
     */
    void cancel() throws Exception;
}
