package com.bumptech.glide.p.k;

import android.util.Log;

import java.util.List;

/** Factory methods for {@link d.g.f.c} instances. */
public final class a {
  /**
   * Shared no-op resetter for pools whose objects need no cleanup on release. It ignores its
   * argument, so one instance is cast to every T.
   */
  private static final e_2<Object> a_4 =
      new e_2<Object>() {
        @Override
        public void a(Object object) {
          // Do nothing.
        }
      };

  /**
   * Creates a thread safe {@link d.g.f.c} that contains objects of a single type.
   *
   * @param size The maximum number of objects to keep in the pool.
   * @param factory The object to use to create new instances when the pool is empty.
   * @param <T> The type of object that the pool will contain.
   */
  @SuppressWarnings("unchecked")
  public static <T extends d_2> d.g.f.c<T> a(int size, b<T> factory) {
    // The unchecked cast never fails at runtime because the shared resetter never reads its
    // argument. The size goes straight to the inner pool.
    return new c<>(new d.g.f.e_2<T>(size), factory, (e_2<T>) a_4);
  }

  /**
   * Creates a thread safe {@link d.g.f.c} of up to 20 {@link List} instances that will clear List
   * instances that are returned to the pool.
   *
   * @param <T> The type of object that the returned {@link List}'s will contain.
   */
  @SuppressWarnings("unchecked")
  public static <T> d.g.f.c<List<T>> b() {
    b<List<T>> factory = new com.bumptech.glide.p.k.b();
    e_2<List<T>> resetter = new com.bumptech.glide.p.k.c<T>();
    // Lists handed back are cleared by the resetter before reuse, so each acquired list starts
    // empty.
    return new c<>(new d.g.f.e_2<List<T>>(20), factory, resetter);
  }

  /**
   * Wraps another pool. It creates through the factory when the inner pool yields nothing, and
   * runs the resetter before handing an instance back.
   */
  private static final class c<T> implements d.g.f.c<T> {
    private final b<T> a_4;
    private final e_2<T> b;
    private final d.g.f.c<T> c;

    c(d.g.f.c<T> pool, b<T> factory, e_2<T> resetter) {
      this.c = pool;
      this.a_4 = factory;
      this.b = resetter;
    }

    @Override
    public T b() {
      T result = c.b();
      // A null from the inner pool means there is nothing to reuse. A fresh instance is built, and
      // its class is logged at VERBOSE level under the "FactoryPools" tag.
      if (result == null) {
        result = a_4.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Objects exposing j() get b(false) on every acquire and b(true) on every release, whether
      // the instance was new or reused.
      if (result instanceof d_2) {
        ((d_2) result).j().b(false);
      }
      return result;
    }

    @Override
    public boolean a(T instance) {
      if (instance instanceof d_2) {
        ((d_2) instance).j().b(true);
      }
      // The reset runs before the instance reaches the inner pool, so no other caller can take it
      // out while it still holds old state. The inner pool's result is returned unchanged.
      b.a(instance);
      return c.a(instance);
    }
  }

  /** Implemented by pooled objects that expose a state verifier. */
  public interface d_2 {

    /**
     * Called by the pool on every acquire and every release of an instance.
     */
    com.bumptech.glide.p.k.d_2 j();
  }

  /**
   * Allows reseting returned objects before making them available for reuse.
   *
   * @param <T> The type of object the pool will contain.
   */
  public interface e_2<T> {
    /**
     * Called with an object that was returned to the factory to make it available for reuse.
     *
     * <p>The implementation should put the instance in a similar state to how it would be for a new
     * instance.
     *
     * @param object The object about to be made available for reuse.
     */
    void a(T object);
  }

  /**
   * Allows creating new instances of objects of type T.
   *
   * @param <T> The type of object the pool will contain.
   */
  public interface b<T> {
    /** Returns a new instance. */
    T create();
  }
}
