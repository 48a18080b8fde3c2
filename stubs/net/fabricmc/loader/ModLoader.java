// Stand-in for the Fabric and NeoForge mod loaders.
package net.fabricmc.loader;

import java.io.InputStream;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class ModLoader extends ClassLoader implements IClassProvider, IClassBytecodeProvider {
    private static ModLoader loader;
    private static IMixinTransformer transformer;

    public ModLoader(ClassLoader parent) {
        super(parent);
        loader = this;
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> loaded = findLoadedClass(name);
        byte[] bytes = loaded == null && name.matches("(committee|net.minecraft|com.mojang|net.neoforged)\\..*") ? read(name.replace('.', '/') + ".class") : null;
        if (bytes != null) {
            if (transformer == null) {
                MixinBootstrap.init();
                // Mixin configs are found by splitting both loaders' metadata text on quote marks
                // and keeping strings that end in .mixins.json, whereas Fabric and NeoForge parse
                // these files and read their declared mixin lists.
                for (String text : (new String(read("fabric.mod.json")) + new String(read("META-INF/neoforge.mods.toml"))).split("\"")) {
                    if (text.endsWith(".mixins.json")) {
                        Mixins.addConfiguration(text);
                    }
                }
                MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
            }
            bytes = transformer.transformClassBytes(name, name, bytes);
            loaded = defineClass(name, bytes, 0, bytes.length);
        }
        return loaded != null ? loaded : getParent().loadClass(name);
    }

    private byte[] read(String resource) {
        try (InputStream in = getResourceAsStream(resource)) {
            return in.readAllBytes();
        } catch (Exception e) {
            return null;
        }
    }

    public java.net.URL[] getClassPath() { return new java.net.URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, this); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public ClassNode getClassNode(String name) { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) { return getClassNode(name, transform, 0); }

    /**
     * Both transform and flags are ignored, so the node always comes from the untransformed
     * resource bytes read with expanded frames, whereas Fabric's Mixin service can run its own
     * transformers first.
     */
    public ClassNode getClassNode(String name, boolean transform, int flags) {
        ClassNode node = new ClassNode();
        new ClassReader(read(name.replace('.', '/') + ".class")).accept(node, ClassReader.EXPAND_FRAMES);
        return node;
    }

    public static class Service extends MixinServiceAbstract {
        public void beginPhase() { transformer = getInternal(IMixinTransformerFactory.class).createTransformer(); }
        public Phase getInitialPhase() { return Phase.DEFAULT; }
        public String getName() { return "ModLoader"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return loader; }
        public IClassBytecodeProvider getBytecodeProvider() { return loader; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return loader.getResourceAsStream(name); }
    }

    public static class Properties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
        public IPropertyKey resolveKey(String name) { return new IPropertyKey() { }; }
        public <T> T getProperty(IPropertyKey key) { return (T) get(key); }
        public void setProperty(IPropertyKey key, Object value) { put(key, value); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) getOrDefault(key, defaultValue); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
    }
}
