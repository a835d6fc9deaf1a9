/*
 * Glide model loader that treats the model itself as the loaded data: every model is accepted, and
 * its fetcher hands the same object straight to the callback as local data. The Factory always
 * returns one shared loader instance, which serves any model type because the loader keeps no
 * state. Cache identity comes from ObjectKey, so two models share a cache entry when they are
 * equal.
 */
package unnamed;

import androidx.annotation.NonNull;

public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
  public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

  @Deprecated
  public IdentityModelLoader() {
  }

  @Override
  public LoadData<Model> buildLoadData(
      @NonNull Model model, int width, int height, @NonNull Options options) {
    return new LoadData<>(new ObjectKey(model), new LocalDataFetcher<>(model));
  }

  @Override
  public boolean handles(@NonNull Model model) {
    return true;
  }

  public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
    public static final Factory<?> INSTANCE = new Factory<>();

    @Deprecated
    public Factory() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
      return (ModelLoader<Model, Model>) IdentityModelLoader.INSTANCE;
    }
  }

  public static class LocalDataFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public LocalDataFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Model> callback) {
      // Delivers synchronously on the calling thread, so there is nothing to cancel or clean up.
      callback.onDataReady(model);
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Class<Model> getDataClass() {
      return (Class<Model>) model.getClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
